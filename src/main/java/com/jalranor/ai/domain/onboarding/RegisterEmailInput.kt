package com.jalranor.ai.domain.onboarding

/**
 * Input for the email registration; role and language share RegisterInput's defaults.
 */
data class RegisterEmailInput(
    val email: String,
    val password: String,
    val fullName: String,
    val role: UserRole = UserRole.PATIENT,
    val language: String = "en",
)
