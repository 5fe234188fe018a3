/*
 * Request body for sending an OTP; language defaults to "id" when omitted.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpSendRequest(
    val purpose: String,
    val email: String?,
    val phone: String?,
    val language: String = "id"
)
