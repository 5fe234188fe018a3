package com.jalranor.ai.data

/** Reactive session snapshot. */
data class UserSession(
    val isLoggedIn: Boolean,
    val email: String,
    val displayName: String,
)
