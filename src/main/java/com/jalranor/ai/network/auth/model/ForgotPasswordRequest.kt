/*
 * Request body holding an email and a language that defaults to "en".
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest(
    val email: String,
    val language: String = "en",
)
