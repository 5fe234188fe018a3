/*
 * Pairs access and refresh tokens with onboarding status and a nullable health profile.
 */
package com.jalranor.ai.domain.onboarding

data class OnboardingTokens(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val onboarding: OnboardingStatus,
    val healthProfile: HealthProfile?,
)
