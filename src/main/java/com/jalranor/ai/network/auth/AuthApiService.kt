/*
 * Declares the authentication endpoints as Retrofit suspend calls, each a POST whose request and
 * response models travel as JSON. Login, refresh and the two Google sign-ins all answer with a
 * TokenResponse. Registration has its own response type, and the password, verification, linking
 * and contact calls answer with a plain MessageResponse. A reply outside the 2xx range makes the
 * suspend call throw Retrofit's HttpException instead of returning a body, so callers must catch
 * it to handle failure.
 */
package com.jalranor.ai.network.auth

import com.jalranor.ai.network.auth.model.AdminGoogleLoginRequest
import com.jalranor.ai.network.auth.model.ChangePasswordRequest
import com.jalranor.ai.network.auth.model.ContactUsRequest
import com.jalranor.ai.network.auth.model.ForgotPasswordRequest
import com.jalranor.ai.network.auth.model.GoogleLinkRequest
import com.jalranor.ai.network.auth.model.LoginRequest
import com.jalranor.ai.network.auth.model.MessageResponse
import com.jalranor.ai.network.auth.model.PortalGoogleLoginRequest
import com.jalranor.ai.network.auth.model.RefreshRequest
import com.jalranor.ai.network.auth.model.RegisterRequest
import com.jalranor.ai.network.auth.model.RegisterResponse
import com.jalranor.ai.network.auth.model.ResendVerificationRequest
import com.jalranor.ai.network.auth.model.ResetPasswordRequest
import com.jalranor.ai.network.auth.model.TokenResponse
import com.jalranor.ai.network.auth.model.VerifyEmailRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API autentikasi. Semua path relatif terhadap base URL Retrofit.
 */
interface AuthApiService {

    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): RegisterResponse

    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): TokenResponse

    /**
     * Exchanges a refresh token for a new TokenResponse; the call only returns the pair and stores
     * nothing itself.
     */
    @POST("auth/refresh")
    suspend fun refresh(@Body request: RefreshRequest): TokenResponse

    /** Needs the bearer token; sends no request body. */
    @POST("auth/logout")
    suspend fun logout()

    @POST("auth/google/portal")
    suspend fun portalGoogleLogin(@Body request: PortalGoogleLoginRequest): TokenResponse

    @POST("auth/google/admin")
    suspend fun adminGoogleLogin(@Body request: AdminGoogleLoginRequest): TokenResponse

    @POST("auth/google/link")
    suspend fun linkGoogle(@Body request: GoogleLinkRequest): MessageResponse

    @POST("auth/password/change")
    suspend fun changePassword(@Body request: ChangePasswordRequest): MessageResponse

    @POST("auth/password/forgot")
    suspend fun forgotPassword(@Body request: ForgotPasswordRequest): MessageResponse

    @POST("auth/password/reset")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): MessageResponse

    @POST("auth/verify-email")
    suspend fun verifyEmail(@Body request: VerifyEmailRequest): MessageResponse

    @POST("auth/resend-verification")
    suspend fun resendVerification(@Body request: ResendVerificationRequest): MessageResponse

    /**
     * The only path outside the auth prefix, yet it resolves against the same base URL.
     */
    @POST("contact-us")
    suspend fun contactUs(@Body request: ContactUsRequest): MessageResponse
}
