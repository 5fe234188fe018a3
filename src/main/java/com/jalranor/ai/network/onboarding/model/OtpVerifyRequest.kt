/*
 * Moshi model in which purpose and code are required, while email, phone, full_name and
 * health_profile may be null.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtpVerifyRequest(
    val purpose: String,
    val email: String?,
    val phone: String?,
    val code: String,
    @Json(name = "full_name") val fullName: String?,
    @Json(name = "health_profile") val healthProfile: HealthProfileOnboardingRequest?
)
