package com.jalranor.ai.domain.auth

import com.jalranor.ai.domain.onboarding.UserRole

/** Input required to create a new account. */
data class RegisterInput(
    val email: String,
    val password: String,
    val fullName: String,
    val role: UserRole = UserRole.PATIENT,
    val language: String = "en",
)
