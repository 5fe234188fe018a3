/*
 * Registration reply carrying a message string and an email string.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponse(
    val message: String,
    val email: String,
)
