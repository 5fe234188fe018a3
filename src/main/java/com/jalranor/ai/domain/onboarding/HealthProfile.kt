/*
 * Holds a patient's health profile and whether onboarding is completed; free-text fields may be
 * null.
 */
package com.jalranor.ai.domain.onboarding

data class HealthProfile(
    val patientId: String,
    val dateOfBirth: String,
    val gender: String,
    val knownConditions: List<String>,
    val otherConditions: String?,
    val currentMedications: String?,
    val onboardingCompleted: Boolean
)
