/*
 * Tests of the auth and onboarding repositories below the screens. setUp launches MainActivity
 * once so Hilt builds OnboardingViewModel, then reflection takes that view model's two repository
 * fields, and each test calls them directly against BackendStub. Results are unwrapped with
 * data(), which fails the test on any Error, and persisted tokens are checked through a second
 * DataStoreTokenStore on the same application context.
 */
package com.jalranor.ai

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalranor.ai.domain.auth.AdminGoogleLoginInput
import com.jalranor.ai.domain.auth.AuthRepository
import com.jalranor.ai.domain.auth.AuthTokens
import com.jalranor.ai.domain.auth.ChangePasswordInput
import com.jalranor.ai.domain.auth.ContactUsInput
import com.jalranor.ai.domain.auth.ForgotPasswordInput
import com.jalranor.ai.domain.auth.GoogleLinkInput
import com.jalranor.ai.domain.auth.LoginInput
import com.jalranor.ai.domain.auth.PortalGoogleLoginInput
import com.jalranor.ai.domain.auth.RefreshInput
import com.jalranor.ai.domain.auth.RegisterInput
import com.jalranor.ai.domain.auth.ResendVerificationInput
import com.jalranor.ai.domain.auth.ResetPasswordInput
import com.jalranor.ai.domain.auth.VerifyEmailInput
import com.jalranor.ai.domain.common.NetworkResult
import com.jalranor.ai.domain.onboarding.HealthProfileInput
import com.jalranor.ai.domain.onboarding.OnboardingRepository
import com.jalranor.ai.domain.onboarding.RegisterEmailInput
import com.jalranor.ai.network.auth.DataStoreTokenStore
import com.jalranor.ai.network.auth.model.ContactUsRequest
import com.squareup.moshi.Moshi
import com.jalranor.ai.ui.onboarding.OnboardingViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The repository calls no screen reaches, through the app's own Hilt graph (the
 * repositories the Hilt-made OnboardingViewModel holds) against the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
class RepositoryTest {
    private lateinit var auth: AuthRepository
    private lateinit var onboarding: OnboardingRepository
    private val tokens = DataStoreTokenStore(appContext)
    private val stub get() = TestBackend.stub

    @Before
    fun setUp() {
        resetApp()
        // The repositories read inside onActivity are kept after use closes the scenario.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val viewModel = ViewModelProvider(activity)[OnboardingViewModel::class.java]
                // These strings must match the view model's private field names; after a rename,
                // getDeclaredField throws NoSuchFieldException.
                auth = viewModel.field("authRepository")
                onboarding = viewModel.field("repository")
            }
        }
    }

    /**
     * The cast to T is unchecked and erased, so a wrong type fails only where the caller uses the
     * result as its concrete type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> ViewModel.field(name: String): T =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    private fun storedToken() = runBlocking { tokens.accessToken() }

    /**
     * Casting an Error to Success throws ClassCastException, so this unwraps the data and asserts
     * success in one step.
     */
    private fun <T> NetworkResult<T>.data(): T = (this as NetworkResult.Success).data

    /**
     * Login works straight away because BackendStub's login does not check emailVerified.
     */
    private fun newAccount(name: String, password: String = "Rahasia123"): String =
        uniqueEmail(name).also { runBlocking { auth.register(RegisterInput(it, password, name)) }.data() }

    @Test
    fun registerThenVerifyTheEmailWithTheResentToken() = runBlocking {
        val email = uniqueEmail("daftar")
        assertEquals(email, auth.register(RegisterInput(email, "Rahasia123", "Daftar")).data().email)
        // Resending overwrites the address's lastToken entry, so the resent token is used;
        // BackendStub deletes a verification token once used, hence the 400 on reuse.
        auth.resendVerification(ResendVerificationInput(email)).data()
        auth.verifyEmail(VerifyEmailInput(stub.lastToken(email)!!)).data()
        val reused = auth.verifyEmail(VerifyEmailInput(stub.lastToken(email)!!)) as NetworkResult.Error
        assertEquals(400, reused.code)
    }

    @Test
    fun loginAndRefreshStoreTokensOnlyOnSuccess() = runBlocking {
        val email = newAccount("token")
        val refused = auth.login(LoginInput(email, "Keliru999")) as NetworkResult.Error
        assertEquals(401 to "Incorrect email or password", refused.code to refused.message)
        assertNull(storedToken())
        val first: AuthTokens = auth.login(LoginInput(email, "Rahasia123")).data()
        assertEquals(first.accessToken, storedToken())
        // A failed login must leave the stored token as it was.
        auth.login(LoginInput(email, "Keliru999"))
        assertEquals(first.accessToken, storedToken())
        // Refresh issues a new pair and BackendStub drops the old refresh and access tokens, so
        // reusing first.refreshToken two lines down fails.
        val second = auth.refresh(RefreshInput(first.refreshToken)).data()
        assertEquals(second.accessToken, storedToken())
        assertTrue(auth.refresh(RefreshInput(first.refreshToken)) is NetworkResult.Error)
        assertEquals(second.accessToken, storedToken())
    }

    @Test
    fun bearerHeaderIsSentOnceATokenIsStored() = runBlocking {
        val email = newAccount("bearer")
        // No token is stored yet, so no bearer header is sent and BackendStub answers 401.
        val anonymous = onboarding.getStatus() as NetworkResult.Error
        assertEquals(401 to "Not authenticated", anonymous.code to anonymous.message)
        auth.login(LoginInput(email, "Rahasia123")).data()
        // With neither a health profile nor a skip, onboarding_completed is false.
        assertEquals(false, onboarding.getStatus().data().onboardingCompleted)
    }

    @Test
    fun logoutClearsTheTokensOnlyAfterTheServerAccepts() = runBlocking {
        // BackendStub never issued these, so logout gets 401 and the stored pair must survive.
        tokens.save("revoked-access", "revoked-refresh")
        assertEquals(401, (auth.logout() as NetworkResult.Error).code)
        assertEquals("revoked-access", storedToken())
        // This login overwrites the two fake tokens before the real logout.
        auth.login(LoginInput(newAccount("logout"), "Rahasia123")).data()
        auth.logout().data()
        assertNull(storedToken())
    }

    @Test
    fun passwordResetAndChange() = runBlocking {
        val email = newAccount("sandi")
        auth.forgotPassword(ForgotPasswordInput(email)).data()
        auth.resetPassword(ResetPasswordInput(stub.lastToken(email)!!, "Baru12345")).data()
        auth.login(LoginInput(email, "Baru12345")).data()
        // After the reset, the original password is the wrong current one, so BackendStub answers
        // 400.
        val wrong = auth.changePassword(ChangePasswordInput("Rahasia123", "Lagi12345")) as NetworkResult.Error
        assertEquals("Current password is incorrect", wrong.message)
        auth.changePassword(ChangePasswordInput("Baru12345", "Lagi12345")).data()
        auth.login(LoginInput(email, "Lagi12345")).data()
        // runBlocking returns its last expression; ending on Unit keeps the test's return type
        // void, which JUnit 4 requires.
        Unit
    }

    @Test
    fun googleSignInsStoreTokensAndLinkingNeedsASession() = runBlocking {
        // BackendStub treats a blank id token as missing and answers 401.
        assertEquals(401, (auth.portalGoogleLogin(PortalGoogleLoginInput("")) as NetworkResult.Error).code)
        assertNull(storedToken())
        val portal = auth.portalGoogleLogin(PortalGoogleLoginInput("google-portal", uniqueEmail("google"))).data()
        assertEquals(portal.accessToken, storedToken())
        // Linking uses the bearer from the portal login.
        auth.linkGoogle(GoogleLinkInput("google-second")).data()
        // With no email and an unknown token, BackendStub creates a new TENANT_ADMIN account,
        // whose tokens replace the portal ones.
        val admin = auth.adminGoogleLogin(AdminGoogleLoginInput("google-admin")).data()
        assertEquals(admin.accessToken, storedToken())
    }

    @Test
    fun contactUsReachesTheServer() = runBlocking {
        auth.contactUs(ContactUsInput("Rina", "rina@example.com", "Halo tim")).data()
        // BackendStub keeps contact messages for the whole JVM, so last() is the one just sent.
        assertEquals("Halo tim", stub.contactMessages().last()["message"])
        // Read back without a language, the request takes its default through the adapter.
        val read = Moshi.Builder().build().adapter(ContactUsRequest::class.java)
            .fromJson("""{"full_name":"Rina","email":"rina@example.com","message":"Halo tim"}""")
        assertEquals("en", read?.language)
    }

    @Test
    fun healthProfileOptionsStatusCreateAndUpdate() = runBlocking {
        auth.login(LoginInput(newAccount("profil"), "Rahasia123")).data()
        assertTrue(onboarding.getHealthProfileOptions().data().genders.any { it["code"] == "FEMALE" })
        // No profile has been created yet, so 404.
        assertEquals(404, (onboarding.getHealthProfile() as NetworkResult.Error).code)
        onboarding.createHealthProfile(HealthProfileInput("2000-03-15", "FEMALE", listOf("diabetes"))).data()
        assertEquals(listOf("diabetes"), onboarding.getHealthProfile().data().knownConditions)
        // PUT replaces the whole stored profile, and the response carries the new gender.
        assertEquals("MALE", onboarding.updateHealthProfile(HealthProfileInput("2000-03-15", "MALE")).data().gender)
        assertTrue(onboarding.getStatus().data().healthProfileCompleted)
    }

    @Test
    fun detailObjectsBecomeErrorCodes() = runBlocking {
        val email = uniqueEmail("klinik")
        registerOnStub(email, "Rahasia123", "Klinik", role = "DOCTOR")
        // onboarding/register/email runs the same register code as auth/register, with role
        // defaulting to PATIENT, so it hits the DOCTOR account's coded 409.
        val error = onboarding.registerEmail(RegisterEmailInput(email, "Rahasia123", "Pasien")) as NetworkResult.Error
        assertEquals(409 to "clinical_account_exists", error.code to error.errorCode)
    }
}
