package com.jalranor.ai.domain.auth

/** Input for the token refresh. */
data class RefreshInput(val refreshToken: String)
