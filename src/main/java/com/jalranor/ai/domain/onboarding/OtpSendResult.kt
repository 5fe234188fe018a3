/*
 * Result of sending a code: a message, its destination and an expiry in seconds.
 */
package com.jalranor.ai.domain.onboarding

data class OtpSendResult(
    val message: String,
    val destination: String,
    val expiresInSeconds: Int,
)
