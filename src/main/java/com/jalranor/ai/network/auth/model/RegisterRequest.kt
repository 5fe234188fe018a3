/*
 * Sign-up body. Role and language may be left out of the JSON, and they then default to PATIENT
 * and "en".
 */
package com.jalranor.ai.network.auth.model

import com.jalranor.ai.network.onboarding.model.UserRoleDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequest(
    val email: String,
    val password: String,
    @Json(name = "full_name") val fullName: String,
    val role: UserRoleDto = UserRoleDto.PATIENT,
    val language: String = "en",
)
