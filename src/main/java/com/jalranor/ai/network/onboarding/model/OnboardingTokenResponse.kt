/*
 * Holds the token pair and the onboarding state. token_type falls back to "bearer" when absent,
 * and health_profile may be null.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingTokenResponse(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String,
    @Json(name = "token_type") val tokenType: String = "bearer",
    val onboarding: OnboardingStatusResponse,
    @Json(name = "health_profile") val healthProfile: HealthProfileOnboardingResponse?
)
