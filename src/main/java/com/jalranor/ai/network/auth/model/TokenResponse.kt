package com.jalranor.ai.network.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When token_type is absent the adapter uses "bearer".
 */
@JsonClass(generateAdapter = true)
data class TokenResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "token_type") val tokenType: String = "bearer",
)
