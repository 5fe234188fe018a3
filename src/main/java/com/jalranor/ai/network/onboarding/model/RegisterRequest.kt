/*
 * Email registration body; fullName maps to key full_name, role defaults to PATIENT and language
 * to "en".
 */
package com.jalranor.ai.network.onboarding.model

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
