package com.jalranor.ai.domain.auth

/** Input for changing the password. */
data class ChangePasswordInput(
    val currentPassword: String,
    val newPassword: String,
)
