/*
 * Holds four verification and completion flags plus a nullable patient id.
 */
package com.jalranor.ai.domain.onboarding

data class OnboardingStatus(
    val emailVerified: Boolean,
    val phoneVerified: Boolean,
    val healthProfileCompleted: Boolean,
    val onboardingCompleted: Boolean,
    val patientId: String?,
)
