/*
 * Carries an email and a language, which defaults to "en".
 */
package com.jalranor.ai.domain.auth

data class ResendVerificationInput(
    val email: String,
    val language: String = "en"
)
