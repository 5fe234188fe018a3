/*
 * Robolectric UI tests that launch MainActivity logged out and drive sign-in, registration,
 * verification and password reset by visible labels, while the app's requests go to the in-JVM
 * BackendStub. Each test runs resetApp first. It then creates its accounts either directly over
 * HTTP (registerOnStub, stubPost) or through the screens, and reads OTP codes and tokens back from
 * BackendStub instead of from mail or SMS. Text fields are picked by their position among the
 * editable nodes, so reordering a form changes which field gets the input. After the scenario
 * closes, some tests check what was persisted: the session, the access token, or the language
 * BackendStub recorded.
 */
package com.jalranor.ai

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalranor.ai.data.UserPreferencesRepository
import com.jalranor.ai.network.auth.DataStoreTokenStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The logged-out flow of JalranorApp, driven from MainActivity against the stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1000dp")
class OnboardingFlowTest {
    /**
     * An empty rule starts no activity; each test launches MainActivity through ActivityScenario,
     * and the rule works on whichever activity is open.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Each test starts with no session or token, the default language, and the app aimed at the
     * current BackendStub port; tests that never switch language expect Indonesian labels.
     */
    @Before fun setUp() = resetApp()

    /**
     * Returns the scenario only once the login screen is drawn; callers wrap it in use so the
     * activity is closed before stored values are read.
     */
    private fun launch() = ActivityScenario.launch(MainActivity::class.java).also {
        compose.waitForText("Masuk dengan nomor telepon")
    }

    /** From the registration screen, registers [name] by [phone] and waits for the SMS screen. */
    private fun registerByPhone(name: String, phone: String) {
        // Switches the form to phone mode, after which the name is editable node 0 and the phone
        // node 1.
        compose.click("Nomor Telepon")
        compose.typeInto(0, name)
        compose.typeInto(1, phone)
        compose.click("Daftar")
        compose.waitForText("Verifikasi Nomor")
    }

    /**
     * A new repository on the application context reads the persisted session; first() blocks the
     * test thread until the flow's current value arrives.
     */
    private fun storedSession() = runBlocking { UserPreferencesRepository(appContext).session.first() }
    private fun storedAccessToken() = runBlocking { DataStoreTokenStore(appContext).accessToken() }

    @Test
    fun languageSwitchPersistsAndForgotPasswordSendsItsKey() {
        val email = uniqueEmail("lang")
        registerOnStub(email, "Rahasia123", "Lang User")
        launch().use {
            compose.click("English")
            compose.waitForText("Welcome back")
        }
        // This second launch shows the English heading without any click, which only a persisted
        // language choice explains.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Welcome back")
            compose.click("Forgot password?")
            compose.typeInto(0, email)
            compose.click("Send Reset Link")
            compose.waitForText("Check Your Email")
        }
        // BackendStub also records "en" when a request carries no language, so this check alone
        // would pass without the app sending it; forgotPasswordSendsTheResetMail expects "id" and
        // so covers that case.
        assertEquals("en", TestBackend.stub.lastLanguage(email))
    }

    @Test
    fun emailLoginSavesTokensAndSessionNamedFromTheAddress() {
        val email = uniqueEmail("budi.santoso")
        registerOnStub(email, "Rahasia123", "Budi Santoso")
        launch().use {
            compose.onNodeWithText("Masuk").assertIsNotEnabled()
            compose.typeInto(0, email)
            compose.typeInto(1, "Rahasia123")
            compose.click("Masuk")
            compose.waitForText("Selamat pagi, Budi")
        }
        assertEquals("Budi", storedSession().displayName)
        assertNotNull(storedAccessToken())
    }

    @Test
    fun wrongPasswordShowsTheServerMessageAndStoresNothing() {
        val email = uniqueEmail("salah")
        registerOnStub(email, "Rahasia123", "Salah")
        launch().use {
            compose.typeInto(0, email)
            compose.typeInto(1, "Keliru999")
            compose.click("Masuk")
            // The 401 detail text from BackendStub is expected verbatim, in English, inside the
            // Indonesian interface.
            compose.waitForText("Incorrect email or password")
        }
        // These checks rely on resetApp having emptied both stores, so any value here would have
        // come from the failed login.
        assertFalse(storedSession().isLoggedIn)
        assertNull(storedAccessToken())
    }

    @Test
    fun forgotPasswordRefusesBadAddressesAndShowsUnknownOnes() {
        launch().use {
            compose.click("Lupa kata sandi?")
            compose.typeInto(0, "bukan-email")
            compose.onNodeWithText("Format email tidak valid").assertIsDisplayed()
            compose.onNodeWithText("Kirim Tautan Reset").assertIsNotEnabled()
            compose.typeInto(0, "@example.com")
            compose.onNodeWithText("Kirim Tautan Reset").assertIsEnabled()
            compose.click("Kirim Tautan Reset")
            compose.waitForText("No account with this email")
        }
    }

    @Test
    fun forgotPasswordSendsTheResetMail() {
        val email = uniqueEmail("lupa")
        registerOnStub(email, "Rahasia123", "Lupa")
        launch().use {
            compose.click("Lupa kata sandi?")
            compose.typeInto(0, email)
            compose.click("Kirim Tautan Reset")
            compose.waitForText("Periksa Email Anda")
        }
        // BackendStub stores the reset token under the address, and the language is "id" because
        // the interface kept its default.
        assertNotNull(TestBackend.stub.lastToken(email))
        assertEquals("id", TestBackend.stub.lastLanguage(email))
    }

    @Test
    fun emailRegistrationVerifiesTheCodeAndSkipsTheProfile() {
        val email = uniqueEmail("sari")
        launch().use {
            compose.click("Daftar")
            compose.waitForText("Buat akun")
            compose.typeInto(0, "Sari Dewi")
            compose.typeInto(1, email)
            compose.typeInto(2, "Rahasia123")
            compose.click("Daftar")
            compose.waitForText("Verifikasi Email")
            // A wrong code; BackendStub keeps the stored OTP after a mismatch, so the real code
            // still works afterwards.
            compose.typeInto(0, "000000")
            compose.click("Verifikasi")
            compose.waitForText("Invalid verification code")
            // Replacement clears the six zeros, whereas typeInto would append them into a
            // twelve-digit code; lastCode(email) is the OTP that register generated.
            compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(TestBackend.stub.lastCode(email)!!)
            compose.click("Verifikasi")
            compose.waitForText("Lengkapi Profil Kesehatan")
            compose.click("Lewati")
            compose.waitForText("Selamat pagi, Sari Dewi")
        }
        assertEquals(email, storedSession().email)
    }

    @Test
    fun registrationWithAClinicalAccountsEmailShowsTheLocalisedText() {
        val email = uniqueEmail("dokter")
        // The address already belongs to a DOCTOR account, so BackendStub answers 409 with detail
        // code clinical_account_exists and an English message.
        registerOnStub(email, "Rahasia123", "Dr Ani", role = "DOCTOR")
        launch().use {
            compose.click("Daftar")
            compose.typeInto(0, "Ani")
            compose.typeInto(1, email)
            compose.typeInto(2, "Rahasia123")
            compose.click("Daftar")
            // The expected sentence is not the server message, so the screen is expected to pick
            // its text from the error code.
            compose.waitForText("Akun sudah terdaftar, silahkan kembali ke halaman Login")
        }
    }

    @Test
    fun phoneRegistrationCountsDownVerifiesAndSavesTheHealthProfile() {
        val phone = uniquePhone()
        val newPhone = uniquePhone()
        launch().use {
            compose.click("Daftar")
            registerByPhone("Putu Ayu", phone)
            // BackendStub sends expires_in_seconds 600, and 600 seconds reads as 10:00 on the
            // countdown; the substring match allows the text around it.
            compose.waitForText("10:00", substring = true)
            assertNotNull(TestBackend.stub.lastCode(phone))
            compose.click("Ubah nomor telepon")
            compose.onAllNodes(hasSetTextAction())[1].performTextReplacement(newPhone)
            compose.click("Perbarui")
            // The request runs off the test thread, so this polls until a code for the new number
            // exists; BackendStub's otp/send creates the account for an unknown number.
            compose.waitUntil(10_000) { TestBackend.stub.lastCode(newPhone) != null }
            compose.typeInto(0, TestBackend.stub.lastCode(newPhone)!!)
            compose.click("Verifikasi")
            compose.waitForText("Lengkapi Profil Kesehatan")
            compose.click("Pilih tanggal lahir")
            // The mode toggle is clicked through its semantics action, since touch input can miss
            // dialog windows.
            compose.onNodeWithContentDescription("Switch to text input mode").performSemanticsAction(SemanticsActions.OnClick)
            // The picker's own text field is the last editable node; the digits go in without
            // separators.
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("03152000")
            compose.clickInDialog("Pilih")
            // Laki-laki is the Indonesian label BackendStub offers for MALE.
            compose.click("Laki-laki")
            compose.click("Diabetes")
            compose.click("Simpan & Lanjutkan")
            compose.waitForText("Selamat pagi, Putu Ayu")
        }
    }

    @Test
    fun phoneRegistrationAfterAnAbandonedEmailOneSavesThePhone() {
        val phone = uniquePhone()
        launch().use {
            compose.click("Daftar")
            compose.typeInto(0, "Kadek")
            compose.typeInto(1, uniqueEmail("kadek"))
            compose.typeInto(2, "Rahasia123")
            compose.click("Daftar")
            compose.waitForText("Verifikasi Email")
            // The email sign-up is abandoned at its verification screen; going back leaves the
            // registration form, where registerByPhone switches to phone mode.
            compose.onNodeWithContentDescription("Kembali").performClick()
            registerByPhone("Kadek", phone)
            // The code is read without polling, relying on BackendStub having stored it by the
            // time the phone verification screen shows.
            compose.typeInto(0, TestBackend.stub.lastCode(phone)!!)
            compose.click("Verifikasi")
            compose.waitForText("Lengkapi Profil Kesehatan")
            compose.click("Lewati")
            compose.waitForText("Selamat pagi, Kadek")
        }
        // The session's email field is expected to hold the phone number, not the abandoned
        // address.
        assertEquals(phone, storedSession().email)
    }

    @Test
    fun wrongCodeBlockSurvivesRecreation() {
        val phone = uniquePhone()
        launch().use {
            compose.click("Daftar")
            registerByPhone("Made", phone)
            // Typed once; the field keeps this wrong code for all five attempts.
            compose.typeInto(0, "000000")
            repeat(5) {
                // The stand-in answers inside its own lock, so holding it lets the screen show the
                // loading state that its wrong-attempt count waits for, however fast the machine.
                synchronized(TestBackend.stub) {
                    compose.click("Verifikasi")
                    compose.waitForText("Memverifikasi...")
                }
                // Both texts must be present, matched exactly: the error, and the button's normal
                // label that returns after loading; "Verifikasi Nomor" does not count, as
                // substring is off.
                compose.waitUntil(10_000) {
                    listOf("Invalid verification code", "Verifikasi").all {
                        compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty()
                    }
                }
            }
            // After the fifth wrong code the screen offers "Kirim ulang"; recreate rebuilds the
            // activity, and that option must still be there.
            compose.waitForText("Kirim ulang")
            it.recreate()
            compose.waitForText("Verifikasi Nomor")
            compose.onNodeWithText("Kirim ulang").assertIsDisplayed()
        }
    }

    @Test
    fun phoneLoginSendsACodeAndLogsIn() {
        val phone = uniquePhone()
        stubPost("onboarding/register/phone", """{"phone":"$phone","full_name":"Wayan"}""")
        // The template reads lastCode(phone) only when this line runs, after the register call
        // stored the code, so the number is verified before the app starts; both status codes are
        // ignored.
        stubPost("onboarding/otp/verify", """{"purpose":"phone_verification","phone":"$phone","code":"${TestBackend.stub.lastCode(phone)}"}""")
        launch().use {
            compose.click("Masuk dengan nomor telepon")
            compose.typeInto(0, phone)
            // This requests a phone_login code; BackendStub keeps only the latest code per number,
            // so lastCode(phone) below returns it.
            compose.click("Lanjutkan")
            compose.waitForText("Verifikasi Nomor")
            compose.typeInto(0, TestBackend.stub.lastCode(phone)!!)
            compose.click("Verifikasi")
            // The greeting is expected to show the phone number, not the name Wayan sent at
            // registration.
            compose.waitForText("Selamat pagi, $phone")
        }
        assertNotNull(storedAccessToken())
    }
}
