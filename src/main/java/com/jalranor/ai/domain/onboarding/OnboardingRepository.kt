/*
 * Declares suspending onboarding calls for phone and OTP sign-up and login, email registration,
 * onboarding status, and the health profile. Every call returns a NetworkResult, so callers branch
 * on Success or Error through one type.
 */
package com.jalranor.ai.domain.onboarding

import com.jalranor.ai.domain.common.NetworkResult

interface OnboardingRepository {
    suspend fun registerPhone(input: PhoneRegisterInput): NetworkResult<OtpSendResult>

    /**
     * OTP verification and phone login both yield OnboardingTokens.
     */
    suspend fun verifyOtp(input: OtpVerifyInput): NetworkResult<OnboardingTokens>

    suspend fun sendOtp(input: OtpSendInput): NetworkResult<OtpSendResult>

    suspend fun loginPhone(input: PhoneLoginInput): NetworkResult<OnboardingTokens>

    suspend fun registerEmail(input: RegisterEmailInput): NetworkResult<RegisterEmailResult>

    suspend fun getStatus(): NetworkResult<OnboardingStatus>

    suspend fun createHealthProfile(input: HealthProfileInput): NetworkResult<HealthProfile>

    suspend fun getHealthProfile(): NetworkResult<HealthProfile>

    suspend fun updateHealthProfile(input: HealthProfileInput): NetworkResult<HealthProfile>

    /**
     * Skipping returns an OnboardingStatus instead of a HealthProfile.
     */
    suspend fun skipHealthProfile(): NetworkResult<OnboardingStatus>

    suspend fun getHealthProfileOptions(): NetworkResult<HealthProfileOptions>
}
