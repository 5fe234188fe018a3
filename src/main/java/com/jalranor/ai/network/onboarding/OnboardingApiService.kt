/*
 * Declares the onboarding endpoints that Retrofit turns into suspending HTTP calls. They cover
 * email and phone registration, OTP send and verify, phone login, status lookup, and the
 * health-profile step. Phone registration returns only an OTP-send response; a token comes back
 * only from verifyOtp and loginPhone. A non-2xx response is thrown as HttpException, which
 * safeCall can convert into a NetworkResult error.
 */
package com.jalranor.ai.network.onboarding

import com.jalranor.ai.network.onboarding.model.HealthProfileOnboardingRequest
import com.jalranor.ai.network.onboarding.model.HealthProfileOnboardingResponse
import com.jalranor.ai.network.onboarding.model.HealthProfileOptionsResponse
import com.jalranor.ai.network.onboarding.model.OnboardingStatusResponse
import com.jalranor.ai.network.onboarding.model.OnboardingTokenResponse
import com.jalranor.ai.network.onboarding.model.OtpSendRequest
import com.jalranor.ai.network.onboarding.model.OtpSendResponse
import com.jalranor.ai.network.onboarding.model.OtpVerifyRequest
import com.jalranor.ai.network.onboarding.model.PhoneLoginRequest
import com.jalranor.ai.network.onboarding.model.PhoneRegisterRequest
import com.jalranor.ai.network.onboarding.model.RegisterRequest
import com.jalranor.ai.network.onboarding.model.RegisterResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * API onboarding & konfigurasi profil kesehatan.
 * Semua path relatif terhadap base URL Retrofit.
 */
interface OnboardingApiService {

    // --- Registrasi & autentikasi ---

    /** Daftar dengan email. */
    @POST("onboarding/register/email")
    suspend fun registerEmail(@Body request: RegisterRequest): RegisterResponse

    /** Daftar dengan nomor HP; mengembalikan respons pengiriman OTP. */
    @POST("onboarding/register/phone")
    suspend fun registerPhone(@Body request: PhoneRegisterRequest): OtpSendResponse

    /** Verifikasi OTP; mengembalikan token. */
    @POST("onboarding/otp/verify")
    suspend fun verifyOtp(@Body request: OtpVerifyRequest): OnboardingTokenResponse

    /** Kirim OTP. */
    @POST("onboarding/otp/send")
    suspend fun sendOtp(@Body request: OtpSendRequest): OtpSendResponse

    /** Login dengan nomor HP. */
    @POST("onboarding/login/phone")
    suspend fun loginPhone(@Body request: PhoneLoginRequest): OnboardingTokenResponse

    /** Status onboarding. */
    @GET("onboarding/status")
    suspend fun getStatus(): OnboardingStatusResponse

    // --- Profil kesehatan ---

    @POST("onboarding/health-profile")
    suspend fun createHealthProfile(
        @Body request: HealthProfileOnboardingRequest,
    ): HealthProfileOnboardingResponse

    /**
     * The path ends in options, so it is a separate resource from the profile GET below. It takes
     * no body and returns its own response type.
     */
    @GET("onboarding/health-profile/options")
    suspend fun getHealthProfileOptions(): HealthProfileOptionsResponse

    /**
     * Returns the same status type as getStatus, so the caller gets the new onboarding status
     * without making a second call.
     */
    @POST("onboarding/health-profile/skip")
    suspend fun skipHealthProfile(): OnboardingStatusResponse

    /**
     * Same path as the create and update calls; it returns the stored profile in the same response
     * shape.
     */
    @GET("onboarding/health-profile")
    suspend fun getHealthProfile(): HealthProfileOnboardingResponse

    /**
     * Uses the same full request type as createHealthProfile, so an update sends the whole profile
     * rather than only the changed fields.
     */
    @PUT("onboarding/health-profile")
    suspend fun updateHealthProfile(
        @Body request: HealthProfileOnboardingRequest,
    ): HealthProfileOnboardingResponse
}
