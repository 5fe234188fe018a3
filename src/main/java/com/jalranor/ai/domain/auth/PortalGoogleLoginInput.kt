package com.jalranor.ai.domain.auth

/** Input for the portal Google sign-in by id token. */
data class PortalGoogleLoginInput(
    val idToken: String,
    val email: String? = null,
)
