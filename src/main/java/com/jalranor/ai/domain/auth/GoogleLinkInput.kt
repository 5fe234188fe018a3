package com.jalranor.ai.domain.auth

/** Input for linking a Google account. */
data class GoogleLinkInput(val idToken: String)
