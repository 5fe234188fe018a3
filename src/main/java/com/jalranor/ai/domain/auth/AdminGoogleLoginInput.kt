package com.jalranor.ai.domain.auth

/** Input for the admin Google login. */
data class AdminGoogleLoginInput(val idToken: String)
