package com.jalranor.ai.domain.auth

/** Outcome of a registration. */
data class RegisterResult(val message: String, val email: String)
