/*
 * Server reply to registration, holding a message string and the email.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponse(
    val message: String,
    val email: String,
)
