package com.jalranor.ai.domain.auth

/** Credentials for the email login. */
data class LoginInput(val email: String, val password: String)
