package com.jalranor.ai.domain.auth

/** Carries the email verification token. */
data class VerifyEmailInput(val token: String)
