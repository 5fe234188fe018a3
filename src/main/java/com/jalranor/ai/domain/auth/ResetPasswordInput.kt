/*
 * Pairs a token with a password as one immutable value.
 */
package com.jalranor.ai.domain.auth

data class ResetPasswordInput(
    val token: String,
    val password: String
)
