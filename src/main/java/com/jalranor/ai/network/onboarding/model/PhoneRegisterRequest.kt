/*
 * Phone registration body; fullName maps to key full_name and language defaults to "id".
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneRegisterRequest(
    val phone: String,
    @Json(name = "full_name") val fullName: String,
    val language: String = "id",
)
