/*
 * Handles sign-in, email and phone registration, sending and checking OTPs, and health profile
 * setup, behind one shared loading and error state. Each public action builds an input object and
 * passes a repository call to launchCall. Success comes back through a callback, and the
 * OTP-sending actions pass on the expiry seconds from the response. Errors never reach the
 * callbacks. They stay in uiState until clearError or the next call clears them. Each call runs in
 * its own coroutine in viewModelScope, and all of them share the single isLoading flag.
 */
package com.jalranor.ai.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalranor.ai.domain.auth.AuthRepository
import com.jalranor.ai.domain.auth.LoginInput
import com.jalranor.ai.domain.common.NetworkResult
import com.jalranor.ai.domain.onboarding.HealthProfileInput
import com.jalranor.ai.domain.onboarding.OnboardingRepository
import com.jalranor.ai.domain.onboarding.OtpSendInput
import com.jalranor.ai.domain.onboarding.OtpVerifyInput
import com.jalranor.ai.domain.onboarding.PhoneLoginInput
import com.jalranor.ai.domain.onboarding.PhoneRegisterInput
import com.jalranor.ai.domain.onboarding.RegisterEmailInput
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Public so callers can compare it with uiState.errorCode, which launchCall copies from the
 * repository error.
 */
const val ERROR_CODE_CLINICAL_ACCOUNT_EXISTS = "clinical_account_exists"
/**
 * Purpose strings sent with OTP requests. Email or phone is chosen by whether an email argument
 * was passed.
 */
private const val OTP_PURPOSE_EMAIL = "email_verification"
private const val OTP_PURPOSE_PHONE = "phone_verification"
private const val OTP_PURPOSE_PHONE_LOGIN = "phone_login"

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val repository: OnboardingRepository,
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(OnboardingUiState())
    val uiState: StateFlow<OnboardingUiState> = _uiState

    fun login(
        email: String,
        password: String,
        onSuccess: () -> Unit
    ) {
        launchCall(
            call = { authRepository.login(LoginInput(email, password)) },
            onSuccess = {
                onSuccess()
            }
        )
    }

    fun registerEmail(
        fullName: String,
        email: String,
        password: String,
        onSuccess: () -> Unit
    ) {
        launchCall(
            call = {
                repository.registerEmail(
                    RegisterEmailInput(
                        email = email,
                        password = password,
                        fullName = fullName
                    )
                )
            },
            onSuccess = {
                onSuccess()
            }
        )
    }

    /**
     * onSuccess receives the OTP expiry in seconds from the registration response.
     */
    fun registerPhone(
        fullName: String,
        phone: String,
        onSuccess: (Int) -> Unit
    ) {
        launchCall(
            call = { repository.registerPhone(PhoneRegisterInput(phone = phone, fullName = fullName)) },
            onSuccess = { onSuccess(it.expiresInSeconds) }
        )
    }

    fun sendOtp(
        email: String?,
        phone: String?,
        onSuccess: (Int) -> Unit = {}
    ) {
        // Any non-null email, even a blank one, selects email verification; otherwise phone
        // verification is used, even when phone is also null.
        val purpose = if (email != null) OTP_PURPOSE_EMAIL else OTP_PURPOSE_PHONE
        launchCall(
            call = {
                repository.sendOtp(
                    OtpSendInput(
                        purpose = purpose,
                        email = email,
                        phone = phone
                    )
                )
            },
            onSuccess = { onSuccess(it.expiresInSeconds) }
        )
    }

    /**
     * Unlike sendOtp, the purpose is fixed to phone login and no email is supplied.
     */
    fun sendPhoneLoginOtp(
        phone: String,
        onSuccess: (Int) -> Unit = {}
    ) {
        launchCall(
            call = {
                repository.sendOtp(
                    OtpSendInput(
                        purpose = OTP_PURPOSE_PHONE_LOGIN,
                        phone = phone
                    )
                )
            },
            onSuccess = { onSuccess(it.expiresInSeconds) }
        )
    }

    fun loginPhone(
        phone: String,
        code: String,
        onSuccess: () -> Unit
    ) {
        launchCall(
            call = { repository.loginPhone(PhoneLoginInput(phone = phone, code = code)) },
            onSuccess = { onSuccess() }
        )
    }

    fun verifyOtp(
        email: String?,
        phone: String?,
        code: String,
        fullName: String?,
        onSuccess: () -> Unit
    ) {
        // Uses the same email-first rule as sendOtp, so the same email and phone pair always
        // yields the same purpose string.
        val purpose = if (email != null) OTP_PURPOSE_EMAIL else OTP_PURPOSE_PHONE
        launchCall(
            call = {
                repository.verifyOtp(
                    OtpVerifyInput(
                        purpose = purpose,
                        code = code,
                        email = email,
                        phone = phone,
                        fullName = fullName
                    )
                )
            },
            onSuccess = {
                onSuccess()
            }
        )
    }

    fun skipHealthProfile(
        onSuccess: () -> Unit
    ) {
        launchCall(
            call = { repository.skipHealthProfile() },
            onSuccess = { onSuccess() }
        )
    }

    fun createHealthProfile(
        input: HealthProfileInput,
        onSuccess: () -> Unit
    ) {
        launchCall(
            call = { repository.createHealthProfile(input) },
            onSuccess = { onSuccess() }
        )
    }

    /**
     * Clears both error fields but leaves isLoading alone, so a call that is still running is
     * unaffected.
     */
    fun clearError() {
        _uiState.update { it.copy(errorMessage = null, errorCode = null) }
    }

    // Runs the call while showing loading; on failure the error is kept in the UI state.
    private fun <T> launchCall(
        call: suspend () -> NetworkResult<T>,
        onSuccess: (T) -> Unit
    ) {
        // The coroutine belongs to viewModelScope, so it is cancelled with the ViewModel, and
        // onSuccess is then never invoked.
        viewModelScope.launch {
            // Resetting both error fields first keeps an earlier failure from showing alongside
            // the new request.
            _uiState.update { it.copy(isLoading = true, errorMessage = null, errorCode = null) }
            when (val result = call()) {
                is NetworkResult.Success -> {
                    // Loading is cleared before the callback, so a screen that navigates inside
                    // onSuccess sees a settled state.
                    _uiState.update { it.copy(isLoading = false) }
                    // viewModelScope runs on the main dispatcher, so callbacks may update the UI
                    // directly.
                    onSuccess(result.data)
                }
                is NetworkResult.Error -> {
                    // errorCode lets callers tell cases such as ERROR_CODE_CLINICAL_ACCOUNT_EXISTS
                    // apart without parsing the message.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message,
                            errorCode = result.errorCode
                        )
                    }
                }
                // A Loading result is ignored, which leaves isLoading true.
                NetworkResult.Loading -> Unit
            }
        }
    }
}
