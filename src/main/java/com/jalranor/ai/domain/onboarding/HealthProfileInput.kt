/*
 * Carries profile fields to submit; conditions default to empty and free-text fields to null.
 */
package com.jalranor.ai.domain.onboarding

data class HealthProfileInput(
    val dateOfBirth: String,
    val gender: String,
    val knownConditions: List<String> = emptyList(),
    val otherConditions: String? = null,
    val currentMedications: String? = null
)
