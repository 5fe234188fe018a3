package com.jalranor.ai.domain.onboarding

/** Outcome of the email registration. */
data class RegisterEmailResult(val message: String, val email: String)
