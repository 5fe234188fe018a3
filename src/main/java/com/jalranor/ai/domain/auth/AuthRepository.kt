package com.jalranor.ai.domain.auth

import com.jalranor.ai.domain.common.NetworkResult

/** Domain-facing authentication operations. */
interface AuthRepository {
    /** Creates a new account. */
    suspend fun register(input: RegisterInput): NetworkResult<RegisterResult>

    /** Exchanges credentials for auth tokens. */
    suspend fun login(input: LoginInput): NetworkResult<AuthTokens>

    /** Resends the email verification code. */
    suspend fun resendVerification(
        input: ResendVerificationInput
    ): NetworkResult<MessageResult>

    /** Verifies the email verification code. */
    suspend fun verifyEmail(input: VerifyEmailInput): NetworkResult<MessageResult>

    /** Obtains new auth tokens from a refresh token. */
    suspend fun refresh(input: RefreshInput): NetworkResult<AuthTokens>

    /** Logs the current user out. */
    suspend fun logout(): NetworkResult<Unit>

    // --- Password reset flow ---

    suspend fun forgotPassword(input: ForgotPasswordInput): NetworkResult<MessageResult>

    /**
     * Second step of the reset flow that forgotPassword starts. It returns a MessageResult, not
     * AuthTokens.
     */
    suspend fun resetPassword(input: ResetPasswordInput): NetworkResult<MessageResult>

    /** Changes the password of the signed-in user. */
    suspend fun changePassword(input: ChangePasswordInput): NetworkResult<MessageResult>

    // --- Google login/linking ---

    suspend fun portalGoogleLogin(input: PortalGoogleLoginInput): NetworkResult<AuthTokens>

    /** Links a Google account to the current user. */
    suspend fun linkGoogle(input: GoogleLinkInput): NetworkResult<MessageResult>

    /**
     * Takes only an id token, unlike portalGoogleLogin's optional email, and returns AuthTokens
     * like login.
     */
    suspend fun adminGoogleLogin(input: AdminGoogleLoginInput): NetworkResult<AuthTokens>

    /**
     * Sends the contact form. Only fullName, email and message must be given, because
     * ContactUsInput defaults the rest.
     */
    suspend fun contactUs(input: ContactUsInput): NetworkResult<MessageResult>
}
