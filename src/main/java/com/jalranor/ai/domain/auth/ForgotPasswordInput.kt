package com.jalranor.ai.domain.auth

/** Input for requesting a password reset. */
data class ForgotPasswordInput(val email: String, val language: String = "en")
