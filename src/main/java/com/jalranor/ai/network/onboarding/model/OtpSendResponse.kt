/*
 * Moshi model with message and destination; expires_in_seconds falls back to 600 when absent from
 * the JSON.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpSendResponse(
    val message: String,
    val destination: String,
    @Json(name = "expires_in_seconds") val expiresInSeconds: Int = 600
)
