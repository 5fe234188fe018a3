/*
 * Holds the onboarding progress flags the server returns, read from snake_case JSON keys by Moshi.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * patientId is the only nullable property; the four Boolean flags are non-null.
 */
@JsonClass(generateAdapter = true)
data class OnboardingStatusResponse(
    @Json(name = "email_verified") val emailVerified: Boolean,
    @Json(name = "phone_verified") val phoneVerified: Boolean,
    @Json(name = "health_profile_completed") val healthProfileCompleted: Boolean,
    @Json(name = "onboarding_completed") val onboardingCompleted: Boolean,
    @Json(name = "patient_id") val patientId: String?,
)
