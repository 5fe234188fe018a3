/*
 * Root Compose UI that reads the stored session and language preference as flows, provides
 * localized strings and a language-switch callback through composition locals, and shows a splash,
 * the signed-in main flow or the onboarding flow. MainFlow swaps among four screens by setting a
 * saved step value, with no back stack. OnboardingFlow keeps the pending email, phone and name
 * across login, registration, OTP verification and health profile steps, driving
 * OnboardingViewModel and ForgotPasswordViewModel. Neither flow calls the other: each writes or
 * clears the session in UserPreferencesRepository, and the collector at the top reacts by
 * switching flows. Suspend wrappers around the repositories' language, login and logout calls
 * close the file.
 */
package com.jalranor.ai.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalranor.ai.data.LanguagePreferencesRepository
import com.jalranor.ai.data.UserPreferencesRepository
import com.jalranor.ai.data.UserSession
import com.jalranor.ai.domain.onboarding.HealthProfileInput
import com.jalranor.ai.ui.home.HomeScreen
import com.jalranor.ai.ui.localization.AppLanguage
import com.jalranor.ai.ui.localization.AppStrings
import com.jalranor.ai.ui.localization.LocalAppLanguage
import com.jalranor.ai.ui.localization.LocalOnLanguageChange
import com.jalranor.ai.ui.localization.LocalStrings
import com.jalranor.ai.ui.localization.stringsFor
import com.jalranor.ai.ui.onboarding.DEFAULT_OTP_EXPIRY_SECONDS
import com.jalranor.ai.ui.onboarding.ERROR_CODE_CLINICAL_ACCOUNT_EXISTS
import com.jalranor.ai.ui.onboarding.EmailLoginScreen
import com.jalranor.ai.ui.onboarding.EmailVerificationScreen
import com.jalranor.ai.ui.onboarding.ForgotPasswordScreen
import com.jalranor.ai.ui.onboarding.ForgotPasswordViewModel
import com.jalranor.ai.ui.onboarding.HealthProfileRegistrationScreen
import com.jalranor.ai.ui.onboarding.OnboardingViewModel
import com.jalranor.ai.ui.onboarding.PhoneLoginScreen
import com.jalranor.ai.ui.onboarding.RegistrationScreen
import com.jalranor.ai.ui.onboarding.SMSVerificationScreen
import com.jalranor.ai.ui.reporting.ReportHistoryScreen
import com.jalranor.ai.ui.setting.SettingScreen
import com.jalranor.ai.ui.setting.SettingViewModel
import com.jalranor.ai.ui.theme.jalranorBackground
import com.jalranor.ai.ui.theme.jalranorTeal
import com.jalranor.ai.ui.upload.UploadLaporanScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Top-level composable. Decides which flow to show based on persisted session state
 * and owns cross-screen navigation.
 */
@Composable
fun JalranorApp(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // remember builds each repository once per composition, so recomposition does not construct a
    // new one and restart its flow collection.
    val repository = remember { UserPreferencesRepository(context) }
    val languageRepository = remember { LanguagePreferencesRepository(context) }
    // This scope belongs to JalranorApp and is passed down, so work launched from a child flow
    // keeps running after that child leaves composition.
    val scope = rememberCoroutineScope()
    // The initial null marks the session as not yet read, which is distinct from a read session
    // whose isLoggedIn is false.
    val session by repository.session.collectAsState(initial = null)
    // Persisted language preference — default is [AppLanguage.DEFAULT] until read.
    val language by languageRepository.language.collectAsState(initial = AppLanguage.DEFAULT)

    // Make the selected strings + runtime switch available to every screen below.
    CompositionLocalProvider(
        LocalStrings provides stringsFor(language),
        LocalAppLanguage provides language,
        LocalOnLanguageChange provides { newLanguage ->
            scope.launch { languageRepository.setLanguage(newLanguage) }
        },
    ) {
        val strings = LocalStrings.current
        // Branches are checked in order. The null check must come first because session is a
        // delegated property that cannot be smart-cast, so the later !! calls rely on it.
        when {
            // Session not yet loaded — neutral placeholder, no flicker.
            session == null -> SplashScreen(modifier)

            // Already logged in: jump straight to home.
            session!!.isLoggedIn -> MainFlow(
                modifier = modifier,
                session = session!!,
                repository = repository,
                scope = scope,
            )

            // Not logged in: run registration/login from the start.
            else -> OnboardingFlow(
                modifier = modifier,
                repository = repository,
                scope = scope,
            )
        }
    }
}

/**
 * Main authenticated flow after onboarding. Step enum approach controls which
 * major screen is currently shown. Sub-flows (onboarding) are under [OnboardingFlow].
 */
@Composable
private fun MainFlow(
    modifier: Modifier,
    session: UserSession,
    repository: UserPreferencesRepository,
    scope: CoroutineScope,
) {
    val strings = LocalStrings.current
    // hiltViewModel returns the SettingViewModel from the current ViewModelStoreOwner, so the same
    // instance serves every PROFILE visit while that owner lives.
    val settingViewModel = hiltViewModel<SettingViewModel>()
    // Track which major screen is active after authentication.
    var mainStep by rememberSaveable { mutableStateOf(MainStep.HOME) }

    // Each step maps to one screen, and every navigation callback only reassigns mainStep.
    // rememberSaveable keeps the current step across configuration changes.
    when (mainStep) {
        // A blank stored name falls back to the localized default. For example, a phone login
        // saved through loginWithPhone with displayName "" shows strings.common.defaultUserName.
        MainStep.HOME -> HomeScreen(
            modifier          = modifier,
            userName          = session.displayName.ifBlank { strings.common.defaultUserName },
            onNavigateToUpload  = { mainStep = MainStep.UPLOAD },
            onNavigateToHistory = { mainStep = MainStep.HISTORY },
            onNavigateToProfile = { mainStep = MainStep.PROFILE },
        )
        // Both onBack and onNavigateToHome lead to HOME. Only the upload screen has a back action
        // here.
        MainStep.UPLOAD -> UploadLaporanScreen(
            modifier    = modifier,
            // Back button returns to HOME.
            onBack      = { mainStep = MainStep.HOME },
            onNavigateToHome    = { mainStep = MainStep.HOME },
            onNavigateToHistory = { mainStep = MainStep.HISTORY },
            onNavigateToProfile = { mainStep = MainStep.PROFILE },
        )
        MainStep.HISTORY -> ReportHistoryScreen(
            modifier            = modifier,
            onAddReport         = { mainStep = MainStep.UPLOAD },
            onNavigateToHome    = { mainStep = MainStep.HOME },
            onNavigateToProfile = { mainStep = MainStep.PROFILE },
        )
        // logout clears the stored session once SettingViewModel calls back. JalranorApp then sees
        // isLoggedIn false and swaps to OnboardingFlow, so no step change is needed here.
        MainStep.PROFILE -> SettingScreen(
            modifier               = modifier,
            userName               = session.displayName.ifBlank { strings.common.defaultUserName },
            email                  = session.email,
            onLogOutClick          = { settingViewModel.logout { scope.launch { repository.logout() } } },
            onNavigateToHome       = { mainStep = MainStep.HOME },
            onNavigateToUpload     = { mainStep = MainStep.UPLOAD },
            onNavigateToHistory    = { mainStep = MainStep.HISTORY },
        )
    }
}

/**
 * Onboarding flow: login, registration, verification and health profile steps.
 */
@Composable
private fun OnboardingFlow(
    modifier: Modifier,
    repository: UserPreferencesRepository,
    scope: CoroutineScope,
) {
    // OnboardingViewModel's uiState is shared by every onboarding step except the forgot-password
    // screen, which reads its own ForgotPasswordViewModel state below.
    val viewModel = hiltViewModel<OnboardingViewModel>()
    val uiState by viewModel.uiState.collectAsState()
    val forgotPasswordViewModel = hiltViewModel<ForgotPasswordViewModel>()
    val forgotPasswordUiState by forgotPasswordViewModel.uiState.collectAsState()
    val strings = LocalStrings.current
    val currentLanguage = LocalAppLanguage.current
    // A known error code replaces the raw message with localized text. Any other code passes
    // uiState.errorMessage through unchanged to each screen that uses displayErrorMessage.
    val displayErrorMessage = if (uiState.errorCode == ERROR_CODE_CLINICAL_ACCOUNT_EXISTS) {
        strings.registration.clinicalAccountExistsError
    } else {
        uiState.errorMessage
    }

    // Onboarding always starts at email login. rememberSaveable restores the step, and the pending
    // values below, after configuration changes.
    var step by rememberSaveable { mutableStateOf(OnboardingStep.EMAIL_LOGIN) }
    // Pending contact held across navigation steps so OTP screens know what to verify.
    var pendingEmail by rememberSaveable { mutableStateOf("") }
    // pendingPhone is written by phone login, phone registration and the change-phone action on
    // the SMS screen.
    var pendingPhone by rememberSaveable { mutableStateOf("") }
    // pendingFullName is set only in onRegister, so a phone-login user never passes through it and
    // instead gets their phone number as the display name.
    var pendingFullName by rememberSaveable { mutableStateOf("") }
    // Track which screen initiated the SMS OTP flow — verification and resend differ
    // for registration vs phone login.
    var smsVerificationOrigin by rememberSaveable { mutableStateOf(OnboardingStep.REGISTER) }
    // OTP expiry in seconds. Default 600s = 10 min; updated on each OTP dispatch.
    var otpExpiresInSeconds by rememberSaveable { mutableStateOf(DEFAULT_OTP_EXPIRY_SECONDS) }
    // Incremented on every OTP dispatch so SMSVerificationScreen's countdown
    // restarts even when otpExpiresInSeconds has not changed.
    var otpDispatchToken by rememberSaveable { mutableStateOf(0) }

    // The error is cleared before the step changes because all screens read the same uiState
    // error. Without this, a failure from one screen would appear on the next.
    fun goToStep(newStep: OnboardingStep) {
        viewModel.clearError()
        step = newStep
    }

    // Expiry is stored first and then the token is bumped. For example, two sends that both return
    // 600 leave the expiry at 600, but the token goes 0 to 1 to 2, so the countdown restarts each
    // time.
    fun onOtpDispatched(expiresInSeconds: Int) {
        otpExpiresInSeconds = expiresInSeconds
        otpDispatchToken++
    }

    // The email wins over the phone when both pending values are set. Email registration fills
    // pendingEmail, and phone registration fills pendingPhone and clears pendingEmail.
    fun completeOnboarding() {
        // The session is saved in JalranorApp's scope. Saving it flips JalranorApp to MainFlow,
        // which ends OnboardingFlow.
        scope.launch {
            // The chosen identifier is stored in the email field even when it is a phone number. A
            // blank pendingEmail, as on the phone registration path, makes it fall back to
            // pendingPhone.
            val identifier = pendingEmail.ifBlank { pendingPhone }
            repository.login(
                email = identifier,
                displayName = pendingFullName,
                token = "local-session",
            )
        }
    }

    when (step) {
        OnboardingStep.EMAIL_LOGIN    -> EmailLoginScreen(
            modifier = modifier,
            isLoading = uiState.isLoading,
            errorMessage = displayErrorMessage,
            onLogin = { email, password ->
                viewModel.login(email = email, password = password) {
                    // This uses the scope from JalranorApp rather than one owned by OnboardingFlow.
                    // Saving the session flips JalranorApp to MainFlow, which removes
                    // OnboardingFlow from composition, and a scope tied to OnboardingFlow would be
                    // cancelled then.
                    scope.launch {
                        // The display name comes from the address. For example, "first.last@host"
                        // becomes "First", and "@host" gives an empty result, which falls back to
                        // the default name.
                        repository.login(
                            email = email,
                            displayName = displayNameFrom(email, strings.common.defaultUserName),
                            token = "local-session",
                        )
                    }
                }
            },
            onNavigateToRegister = { goToStep(OnboardingStep.REGISTER) },
            onNavigateToPhoneLogin = { goToStep(OnboardingStep.PHONE_LOGIN) },
            onNavigateToForgotPassword = {
                forgotPasswordViewModel.resetState()
                goToStep(OnboardingStep.FORGOT_PASSWORD)
            },
        )
        // The forgot-password screen reads ForgotPasswordViewModel state only. Its state is reset
        // on entry and on return to login so that an earlier success or error is not shown again.
        OnboardingStep.FORGOT_PASSWORD -> ForgotPasswordScreen(
            modifier = modifier,
            isLoading = forgotPasswordUiState.isLoading,
            errorMessage = forgotPasswordUiState.errorMessage,
            isSuccess = forgotPasswordUiState.isSuccess,
            onSubmit = { email ->
                forgotPasswordViewModel.submit(
                    email = email,
                    language = currentLanguage.storageKey,
                )
            },
            onBackToLogin = {
                forgotPasswordViewModel.resetState()
                goToStep(OnboardingStep.EMAIL_LOGIN)
            },
        )
        // pendingPhone and the origin are set before the request, so the SMS screen, resend and
        // back all target this phone and the PHONE_LOGIN path.
        OnboardingStep.PHONE_LOGIN    -> PhoneLoginScreen(
            modifier = modifier,
            isLoading = uiState.isLoading,
            errorMessage = displayErrorMessage,
            onContinue = { phone ->
                pendingPhone = phone
                smsVerificationOrigin = OnboardingStep.PHONE_LOGIN
                // Ask backend to send SMS OTP for phone-only login.
                viewModel.sendPhoneLoginOtp(phone) { expiresInSeconds ->
                    onOtpDispatched(expiresInSeconds)
                    // The step changes only inside the callback handed to sendPhoneLoginOtp, so
                    // the SMS screen opens only when the view model calls back with an expiry.
                    goToStep(OnboardingStep.SMS_VERIFICATION)
                }
            },
            onPhoneChanged = { viewModel.clearError() },
            onLoginWithEmail = { goToStep(OnboardingStep.EMAIL_LOGIN) },
            onNavigateToRegister = { goToStep(OnboardingStep.REGISTER) },
            onBack = { goToStep(OnboardingStep.EMAIL_LOGIN) },
        )
        // Email registration goes to email verification, phone registration goes to SMS
        // verification, and both continue to the health profile afterwards.
        OnboardingStep.REGISTER       -> RegistrationScreen(
            modifier = modifier,
            isLoading = uiState.isLoading,
            errorMessage = displayErrorMessage,
            onRegister = { fullName, email, phoneNumber, password ->
                pendingFullName = fullName
                when {
                    // Email is checked first, so if both email and phone are given, the phone is
                    // ignored. If both are null, only pendingFullName changes.
                    email != null -> {
                        pendingEmail = email
                        // The email path skips onOtpDispatched because the email verification
                        // screen takes no expiry or dispatch token.
                        viewModel.registerEmail(fullName, email, password) {
                            goToStep(OnboardingStep.EMAIL_VERIFICATION)
                        }
                    }
                    phoneNumber != null -> {
                        // An email from an abandoned email attempt is cleared, so the session and
                        // back from the health profile follow the phone.
                        pendingEmail = ""
                        pendingPhone = phoneNumber
                        // The REGISTER origin makes the SMS screen verify with verifyOtp and
                        // resend with sendOtp, and makes its back button return to registration.
                        smsVerificationOrigin = OnboardingStep.REGISTER
                        viewModel.registerPhone(fullName, phoneNumber) { expiresInSeconds ->
                            onOtpDispatched(expiresInSeconds)
                            goToStep(OnboardingStep.SMS_VERIFICATION)
                        }
                    }
                }
            },
            onNavigateToLogin = { goToStep(OnboardingStep.EMAIL_LOGIN) },
            onNavigateToEmailLogin = { goToStep(OnboardingStep.EMAIL_LOGIN) },
            onNavigateToPhoneLogin = { goToStep(OnboardingStep.PHONE_LOGIN) },
        )
        // Email resend passes no callback, so it never changes the step or the OTP counters.
        OnboardingStep.EMAIL_VERIFICATION -> EmailVerificationScreen(
            email = pendingEmail,
            isLoading = uiState.isLoading,
            errorMessage = displayErrorMessage,
            modifier = modifier,
            onVerify = { otp ->
                viewModel.verifyOtp(email = pendingEmail, phone = null, code = otp, fullName = pendingFullName) {
                    goToStep(OnboardingStep.HEALTH_PROFILE)
                }
            },
            onResend = { viewModel.sendOtp(email = pendingEmail, phone = null) },
            onBack = { goToStep(OnboardingStep.REGISTER) },
        )
        // smsVerificationOrigin selects the view model call for verify, resend and phone change,
        // so login and registration share one screen.
        OnboardingStep.SMS_VERIFICATION -> SMSVerificationScreen(
            phone = pendingPhone,
            isLoading = uiState.isLoading,
            errorMessage = displayErrorMessage,
            codeExpirySeconds = otpExpiresInSeconds,
            otpDispatchToken = otpDispatchToken,
            modifier = modifier,
            onVerify = { otp ->
                if (smsVerificationOrigin == OnboardingStep.PHONE_LOGIN) {
                    // Phone-only returning user — log in directly, skip health profile setup.
                    viewModel.loginPhone(pendingPhone, otp) {
                        // A phone login saves pendingPhone as both identifier and display name,
                        // and goes straight to MainFlow without a health profile step.
                        scope.launch {
                            repository.login(
                                email = pendingPhone,
                                displayName = pendingPhone,
                                token = "local-session",
                            )
                        }
                    }
                } else {
                    // New phone registration — verify, then continue to health profile.
                    viewModel.verifyOtp(email = null, phone = pendingPhone, code = otp, fullName = pendingFullName) {
                        // A verified phone registration moves on to the health profile, where
                        // completeOnboarding later saves the session.
                        goToStep(OnboardingStep.HEALTH_PROFILE)
                    }
                }
            },
            onResend = {
                if (smsVerificationOrigin == OnboardingStep.PHONE_LOGIN) {
                    // Each resend goes through onOtpDispatched, so the countdown restarts with the
                    // new expiry even if its value is unchanged.
                    viewModel.sendPhoneLoginOtp(pendingPhone) { expiresInSeconds -> onOtpDispatched(expiresInSeconds) }
                } else {
                    viewModel.sendOtp(email = null, phone = pendingPhone) { expiresInSeconds -> onOtpDispatched(expiresInSeconds) }
                }
            },
            onBack = { goToStep(smsVerificationOrigin) },
            onChangePhone = { newPhone ->
                pendingPhone = newPhone
                // Resend OTP to the corrected number.
                if (smsVerificationOrigin == OnboardingStep.PHONE_LOGIN) {
                    // pendingPhone is updated before the send, so a later resend or verify uses
                    // the corrected number.
                    viewModel.sendPhoneLoginOtp(newPhone) { expiresInSeconds -> onOtpDispatched(expiresInSeconds) }
                } else {
                    viewModel.sendOtp(email = null, phone = newPhone) { expiresInSeconds -> onOtpDispatched(expiresInSeconds) }
                }
            },
        )
        // Saving and skipping both end in completeOnboarding, and only after the view model calls
        // back.
        OnboardingStep.HEALTH_PROFILE  -> HealthProfileRegistrationScreen(
            modifier = modifier,
            isLoading = uiState.isLoading,
            errorMessage = displayErrorMessage,
            onSave = { dateOfBirth, gender, knownConditions, currentMedications ->
                viewModel.createHealthProfile(
                    HealthProfileInput(
                        dateOfBirth = dateOfBirth.toString(),
                        gender = gender,
                        knownConditions = knownConditions,
                        currentMedications = currentMedications,
                    ),
                ) { completeOnboarding() }
            },
            onSkip = {
                viewModel.skipHealthProfile { completeOnboarding() }
            },
            onBack = {
                goToStep(
                    when {
                        // A blank pendingEmail means phone registration, because that path clears
                        // the email. Back therefore returns to the verification screen that came
                        // before this step.
                        pendingEmail.isNotBlank() -> OnboardingStep.EMAIL_VERIFICATION
                        else -> OnboardingStep.SMS_VERIFICATION
                    },
                )
            },
        )
    }
}

/** Shown while the session is still loading. */
@Composable
private fun SplashScreen(modifier: Modifier = Modifier) {
    // The splash fills the screen with the app background and centres a teal spinner until the
    // session flow emits.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(jalranorBackground),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = jalranorTeal)
    }
}

/**
 * Derives a display-friendly name from an e-mail address: the part before '@',
 * cut at the first '.', with the first letter capitalised. Falls back to
 * [defaultName] when the result is blank.
 */
internal fun displayNameFrom(email: String, defaultName: String) =
    email
        .substringBefore('@')    // strip domain
        .substringBefore('.')    // keep text before the first dot
        .replaceFirstChar { it.uppercase() }  // capitalise first letter
        .ifBlank { defaultName }

/**
 * This delegates to setLanguage and, being suspend, must run in a coroutine, as the
 * LocalOnLanguageChange lambda does with scope.launch.
 */
private suspend fun persistLanguage(
    languagePreferencesRepository: LanguagePreferencesRepository,
    language: AppLanguage,
) {
    languagePreferencesRepository.setLanguage(language)
}

/**
 * This saves the same session as the inline email-login lambda, with the name derived by
 * displayNameFrom and the fixed "local-session" token.
 */
private suspend fun loginWithEmail(
    userPreferencesRepository: UserPreferencesRepository,
    email: String,
    strings: AppStrings,
) {
    userPreferencesRepository.login(
        email = email,
        displayName = displayNameFrom(email, strings.common.defaultUserName),
        token = "local-session",
    )
}

/**
 * The phone is read from the MutableState at call time. Because displayName is "", MainFlow would
 * show the default user name.
 */
private suspend fun loginWithPhone(
    userPreferencesRepository: UserPreferencesRepository,
    pendingPhone: MutableState<String>,
) {
    userPreferencesRepository.login(
        email = pendingPhone.value,
        displayName = "",
        token = "local-session",
    )
}

/**
 * This clears the stored session. JalranorApp then observes isLoggedIn as false and shows
 * OnboardingFlow.
 */
private suspend fun logoutUser(userPreferencesRepository: UserPreferencesRepository) {
    userPreferencesRepository.logout()
}
