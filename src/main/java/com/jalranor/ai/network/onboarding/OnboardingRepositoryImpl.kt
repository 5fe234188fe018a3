/*
 * Gives the onboarding flow its network access: status checks, health profile reads and writes,
 * email and phone registration, OTP sending and checking, and phone login. Each method moves to
 * the injected dispatcher, builds a request from the domain input, calls the matching API method
 * and maps the reply to a domain type inside safeCall, so callers receive a NetworkResult. Only
 * verifyOtp and loginPhone also write to the shared TokenStore, and only after the call has
 * succeeded.
 */
package com.jalranor.ai.network.onboarding

import com.jalranor.ai.domain.common.NetworkResult
import com.jalranor.ai.domain.onboarding.HealthProfile
import com.jalranor.ai.domain.onboarding.HealthProfileInput
import com.jalranor.ai.domain.onboarding.HealthProfileOptions
import com.jalranor.ai.domain.onboarding.OnboardingRepository
import com.jalranor.ai.domain.onboarding.OnboardingStatus
import com.jalranor.ai.domain.onboarding.OnboardingTokens
import com.jalranor.ai.domain.onboarding.OtpSendInput
import com.jalranor.ai.domain.onboarding.OtpSendResult
import com.jalranor.ai.domain.onboarding.OtpVerifyInput
import com.jalranor.ai.domain.onboarding.PhoneLoginInput
import com.jalranor.ai.domain.onboarding.PhoneRegisterInput
import com.jalranor.ai.domain.onboarding.RegisterEmailInput
import com.jalranor.ai.domain.onboarding.RegisterEmailResult
import com.jalranor.ai.network.auth.TokenStore
import com.jalranor.ai.network.common.safeCall
import com.jalranor.ai.network.onboarding.model.OtpSendRequest
import com.jalranor.ai.network.onboarding.model.OtpVerifyRequest
import com.jalranor.ai.network.onboarding.model.PhoneLoginRequest
import com.jalranor.ai.network.onboarding.model.PhoneRegisterRequest
import com.jalranor.ai.network.onboarding.model.RegisterRequest
import com.jalranor.ai.network.onboarding.model.toDomain
import com.jalranor.ai.network.onboarding.model.toDto
import com.jalranor.ai.network.onboarding.model.toRequest

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The dispatcher is injected rather than fixed, so the code that builds this class chooses where
 * network work and mapping run.
 */
class OnboardingRepositoryImpl @Inject constructor(
    private val apiService: OnboardingApiService,
    private val tokenStore: TokenStore,
    private val ioDispatcher: CoroutineDispatcher,
) : OnboardingRepository {

    override suspend fun getStatus(): NetworkResult<OnboardingStatus> =
        withContext(ioDispatcher) { safeCall { apiService.getStatus().toDomain() } }

    override suspend fun getHealthProfileOptions(): NetworkResult<HealthProfileOptions> =
        withContext(ioDispatcher) { safeCall { apiService.getHealthProfileOptions().toDomain() } }

    override suspend fun getHealthProfile(): NetworkResult<HealthProfile> =
        withContext(ioDispatcher) { safeCall { apiService.getHealthProfile().toDomain() } }

    /**
     * Update and create build the same request from HealthProfileInput and differ only in which
     * API method they call.
     */
    override suspend fun updateHealthProfile(input: HealthProfileInput): NetworkResult<HealthProfile> =
        withContext(ioDispatcher) { safeCall { apiService.updateHealthProfile(input.toRequest()).toDomain() } }

    override suspend fun createHealthProfile(input: HealthProfileInput): NetworkResult<HealthProfile> =
        withContext(ioDispatcher) { safeCall { apiService.createHealthProfile(input.toRequest()).toDomain() } }

    override suspend fun registerEmail(input: RegisterEmailInput): NetworkResult<RegisterEmailResult> =
        withContext(ioDispatcher) {
            safeCall {
                // The request is built field by field; only role needs a conversion, through
                // toDto, and the other values are passed through unchanged.
                apiService.registerEmail(
                    RegisterRequest(
                        email = input.email,
                        password = input.password,
                        fullName = input.fullName,
                        role = input.role.toDto(),
                        language = input.language,
                    ),
                ).toDomain()
            }
        }

    /**
     * The return type is the same as sendOtp's, and no tokens are stored here.
     */
    override suspend fun registerPhone(input: PhoneRegisterInput): NetworkResult<OtpSendResult> =
        withContext(ioDispatcher) {
            safeCall {
                apiService.registerPhone(
                    PhoneRegisterRequest(phone = input.phone, fullName = input.fullName, language = input.language),
                ).toDomain()
            }
        }

    override suspend fun sendOtp(input: OtpSendInput): NetworkResult<OtpSendResult> =
        withContext(ioDispatcher) {
            safeCall {
                // Email and phone are both forwarded exactly as given, so which of them applies
                // depends on the input and not on this method.
                apiService.sendOtp(
                    OtpSendRequest(purpose = input.purpose, email = input.email, phone = input.phone, language = input.language),
                ).toDomain()
            }
        }

    /**
     * The health profile is optional; a null input stays null in the request because of the safe
     * call before toRequest.
     */
    override suspend fun verifyOtp(input: OtpVerifyInput): NetworkResult<OnboardingTokens> =
        withContext(ioDispatcher) {
            val result = safeCall {
                apiService.verifyOtp(
                    OtpVerifyRequest(
                        purpose = input.purpose,
                        email = input.email,
                        phone = input.phone,
                        code = input.code,
                        fullName = input.fullName,
                        healthProfile = input.healthProfile?.toRequest(),
                    ),
                ).toDomain()
            }
            // Tokens are saved before the result is returned, so a caller that receives Success
            // can rely on the store already holding the new tokens.
            result.persistTokensOnSuccess()
        }

    override suspend fun loginPhone(input: PhoneLoginInput): NetworkResult<OnboardingTokens> =
        withContext(ioDispatcher) {
            val result = safeCall {
                apiService.loginPhone(PhoneLoginRequest(phone = input.phone, code = input.code)).toDomain()
            }
            // Shares the verifyOtp rule: a failed login leaves the stored tokens untouched.
            result.persistTokensOnSuccess()
        }

    /**
     * This call returns the onboarding status rather than a profile.
     */
    override suspend fun skipHealthProfile(): NetworkResult<OnboardingStatus> =
        withContext(ioDispatcher) { safeCall { apiService.skipHealthProfile().toDomain() } }

    // Stores the received tokens when the call succeeded; the result is passed through unchanged.
    private suspend fun NetworkResult<OnboardingTokens>.persistTokensOnSuccess(): NetworkResult<OnboardingTokens> {
        // Only a Success carries token data; any other result goes back to the caller without
        // touching the store.
        if (this is NetworkResult.Success) {
            // This runs inside the caller's withContext block, so the store is written on
            // ioDispatcher.
            tokenStore.save(data.accessToken, data.refreshToken)
        }
        return this
    }
}
