/*
 * Request body naming an email and a language, which defaults to "en".
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResendVerificationRequest(
    val email: String,
    val language: String = "en",
)
