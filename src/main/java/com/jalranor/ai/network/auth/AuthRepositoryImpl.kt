package com.jalranor.ai.network.auth

import com.jalranor.ai.domain.auth.AdminGoogleLoginInput
import com.jalranor.ai.domain.auth.AuthRepository
import com.jalranor.ai.domain.auth.AuthTokens
import com.jalranor.ai.domain.auth.ChangePasswordInput
import com.jalranor.ai.domain.auth.ContactUsInput
import com.jalranor.ai.domain.auth.ForgotPasswordInput
import com.jalranor.ai.domain.auth.GoogleLinkInput
import com.jalranor.ai.domain.auth.LoginInput
import com.jalranor.ai.domain.auth.MessageResult
import com.jalranor.ai.domain.auth.PortalGoogleLoginInput
import com.jalranor.ai.domain.auth.RefreshInput
import com.jalranor.ai.domain.auth.RegisterInput
import com.jalranor.ai.domain.auth.RegisterResult
import com.jalranor.ai.domain.auth.ResendVerificationInput
import com.jalranor.ai.domain.auth.ResetPasswordInput
import com.jalranor.ai.domain.auth.VerifyEmailInput
import com.jalranor.ai.domain.common.NetworkResult
import com.jalranor.ai.network.auth.model.AdminGoogleLoginRequest
import com.jalranor.ai.network.auth.model.ChangePasswordRequest
import com.jalranor.ai.network.auth.model.ContactUsRequest
import com.jalranor.ai.network.auth.model.ForgotPasswordRequest
import com.jalranor.ai.network.auth.model.GoogleLinkRequest
import com.jalranor.ai.network.auth.model.LoginRequest
import com.jalranor.ai.network.auth.model.PortalGoogleLoginRequest
import com.jalranor.ai.network.auth.model.RefreshRequest
import com.jalranor.ai.network.auth.model.RegisterRequest
import com.jalranor.ai.network.auth.model.ResendVerificationRequest
import com.jalranor.ai.network.auth.model.ResetPasswordRequest
import com.jalranor.ai.network.auth.model.VerifyEmailRequest
import com.jalranor.ai.network.auth.model.toDomain
import com.jalranor.ai.network.auth.model.toDto
import com.jalranor.ai.network.common.safeCall
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own; all session state written here lives in tokenStore.
 */
class AuthRepositoryImpl @Inject constructor(
    private val apiService: AuthApiService,
    private val tokenStore: TokenStore,
    private val ioDispatcher: CoroutineDispatcher
) : AuthRepository {

    /**
     * The tokens are stored before the result is returned, so a caller that receives Success finds
     * TokenStore already updated.
     */
    override suspend fun login(input: LoginInput): NetworkResult<AuthTokens> =
        withContext(ioDispatcher) {
            val result = safeCall {
                apiService.login(
                    LoginRequest(
                        email = input.email,
                        password = input.password
                    )
                ).toDomain()
            }
            persistTokensOnSuccess(result)
        }

    /**
     * Registration yields a RegisterResult and stores no tokens, so this call does not sign the
     * user in on the device.
     */
    override suspend fun register(input: RegisterInput): NetworkResult<RegisterResult> =
        withContext(ioDispatcher) {
            safeCall {
                // The role goes through toDto because the request carries the network form of the
                // role, while the other fields are copied as they are.
                apiService.register(
                    RegisterRequest(
                        email = input.email,
                        password = input.password,
                        fullName = input.fullName,
                        role = input.role.toDto(),
                        language = input.language
                    )
                ).toDomain()
            }
        }

    /**
     * On success the new pair overwrites the stored pair. On any non-success result the previously
     * stored tokens stay in place, because nothing here clears them.
     */
    override suspend fun refresh(input: RefreshInput): NetworkResult<AuthTokens> =
        withContext(ioDispatcher) {
            val result = safeCall {
                apiService.refresh(
                    RefreshRequest(refreshToken = input.refreshToken)
                ).toDomain()
            }
            persistTokensOnSuccess(result)
        }

    /**
     * The store is cleared only when the server accepts the logout. For example, an error result
     * is returned with both tokens still saved, so the local session survives a failed logout.
     */
    override suspend fun logout(): NetworkResult<Unit> =
        withContext(ioDispatcher) {
            val result = safeCall { apiService.logout() }
            if (result is NetworkResult.Success) {
                tokenStore.clear()
            }
            result
        }

    /**
     * Unlike the admin variant, the portal request sends the email together with the Google ID
     * token; the returned tokens are persisted the same way as a password login.
     */
    override suspend fun portalGoogleLogin(input: PortalGoogleLoginInput): NetworkResult<AuthTokens> =
        withContext(ioDispatcher) {
            val result = safeCall {
                apiService.portalGoogleLogin(
                    PortalGoogleLoginRequest(
                        idToken = input.idToken,
                        email = input.email
                    )
                ).toDomain()
            }
            persistTokensOnSuccess(result)
        }

    /**
     * Sends only the Google ID token. A successful result replaces the stored tokens just as the
     * other sign-in paths do.
     */
    override suspend fun adminGoogleLogin(input: AdminGoogleLoginInput): NetworkResult<AuthTokens> =
        withContext(ioDispatcher) {
            val result = safeCall {
                apiService.adminGoogleLogin(
                    AdminGoogleLoginRequest(idToken = input.idToken)
                ).toDomain()
            }
            persistTokensOnSuccess(result)
        }

    /**
     * Linking returns only a message and writes nothing to TokenStore, so the current session
     * tokens remain unchanged.
     */
    override suspend fun linkGoogle(input: GoogleLinkInput): NetworkResult<MessageResult> =
        withContext(ioDispatcher) {
            safeCall {
                apiService.linkGoogle(
                    GoogleLinkRequest(idToken = input.idToken)
                ).toDomain()
            }
        }

    /**
     * Sends the current and the new password in one request. The stored tokens are not refreshed
     * or cleared here, whatever the outcome.
     */
    override suspend fun changePassword(input: ChangePasswordInput): NetworkResult<MessageResult> =
        withContext(ioDispatcher) {
            safeCall {
                apiService.changePassword(
                    ChangePasswordRequest(
                        currentPassword = input.currentPassword,
                        newPassword = input.newPassword
                    )
                ).toDomain()
            }
        }

    /**
     * Like resendVerification, this forwards the email together with the input's language and
     * returns only a message result.
     */
    override suspend fun forgotPassword(input: ForgotPasswordInput): NetworkResult<MessageResult> =
        withContext(ioDispatcher) {
            safeCall {
                apiService.forgotPassword(
                    ForgotPasswordRequest(
                        email = input.email,
                        language = input.language
                    )
                ).toDomain()
            }
        }

    /**
     * Sends the token and the new password from the input. The session store is untouched, so any
     * tokens saved earlier stay as they were.
     */
    override suspend fun resetPassword(input: ResetPasswordInput): NetworkResult<MessageResult> =
        withContext(ioDispatcher) {
            safeCall {
                apiService.resetPassword(
                    ResetPasswordRequest(
                        token = input.token,
                        password = input.password
                    )
                ).toDomain()
            }
        }

    override suspend fun verifyEmail(input: VerifyEmailInput): NetworkResult<MessageResult> =
        withContext(ioDispatcher) {
            safeCall {
                apiService.verifyEmail(
                    VerifyEmailRequest(token = input.token)
                ).toDomain()
            }
        }

    override suspend fun resendVerification(input: ResendVerificationInput): NetworkResult<MessageResult> =
        withContext(ioDispatcher) {
            safeCall {
                apiService.resendVerification(
                    ResendVerificationRequest(
                        email = input.email,
                        language = input.language
                    )
                ).toDomain()
            }
        }

    /**
     * All six contact fields are copied one to one into the request; none of them is checked or
     * transformed here.
     */
    override suspend fun contactUs(input: ContactUsInput): NetworkResult<MessageResult> =
        withContext(ioDispatcher) {
            safeCall {
                apiService.contactUs(
                    ContactUsRequest(
                        fullName = input.fullName,
                        email = input.email,
                        message = input.message,
                        organization = input.organization,
                        roleInterest = input.roleInterest,
                        language = input.language
                    )
                ).toDomain()
            }
        }

    /**
     * Saves both tokens together and returns the same result object. For example, a Success
     * holding access "a" and refresh "r" leads to save(a, r) before it is returned, while an error
     * result passes straight through without touching the store.
     */
    private suspend fun persistTokensOnSuccess(
        result: NetworkResult<AuthTokens>
    ): NetworkResult<AuthTokens> {
        if (result is NetworkResult.Success) {
            tokenStore.save(
                accessToken = result.data.accessToken,
                refreshToken = result.data.refreshToken
            )
        }
        return result
    }
}
