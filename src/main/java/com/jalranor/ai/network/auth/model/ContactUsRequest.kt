package com.jalranor.ai.network.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Contact form submission payload. */
@JsonClass(generateAdapter = true)
data class ContactUsRequest(
    @Json(name = "full_name") val fullName: String,
    val email: String,
    val message: String,
    val organization: String?,
    @Json(name = "role_interest") val roleInterest: String?,
    val language: String = "en"
)
