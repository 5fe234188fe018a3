package com.jalranor.ai.domain.auth

/** Access and refresh tokens with their token type. */
data class AuthTokens(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
)
