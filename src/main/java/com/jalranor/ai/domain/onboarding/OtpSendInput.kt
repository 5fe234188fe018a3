/*
 * Request to send a code for a purpose; email and phone default to null, and language defaults to
 * "id".
 */
package com.jalranor.ai.domain.onboarding

data class OtpSendInput(
    val purpose: String,
    val email: String? = null,
    val phone: String? = null,
    val language: String = "id",
)
