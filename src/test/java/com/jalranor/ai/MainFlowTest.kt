/*
 * Drives the main flow through MainActivity under Robolectric, finding nodes by their visible text
 * and content descriptions. Three tests seed a logged-in session with UserPreferencesRepository
 * before launching, while the logout test registers on the stub and signs in through the form.
 * Each test runs after resetApp, and each step waits for a text from the next screen before the
 * next tap, so every tap acts on the screen it expects.
 */
package com.jalranor.ai

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalranor.ai.data.UserPreferencesRepository
import com.jalranor.ai.network.auth.DataStoreTokenStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** MainFlow of JalranorApp with a logged-in session, driven from MainActivity. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h1000dp")
class MainFlowTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun setUp() = resetApp()

    /**
     * The session is written before launch, so the app starts in the main flow; the greeting wait
     * confirms this, and callers close the returned scenario with use.
     */
    private fun launchLoggedIn(): ActivityScenario<MainActivity> {
        // The second argument is the name that the greeting then shows.
        runBlocking { UserPreferencesRepository(appContext).login("budi@example.com", "Budi", "local-session") }
        return ActivityScenario.launch(MainActivity::class.java).also { compose.waitForText("Selamat pagi, Budi") }
    }

    @Test
    fun homeGreetsTheUserAndTheBottomBarNavigates() {
        launchLoggedIn().use {
            compose.click("Unggah")
            compose.waitForText("Ambil Foto")
            compose.click("Riwayat")
            compose.waitForText("Semua")
            compose.click("Profil")
            compose.waitForText("Profil & Pengaturan")
            compose.onNodeWithText("budi@example.com").assertIsDisplayed()
            compose.click("Beranda")
            compose.waitForText("Selamat pagi, Budi")
        }
    }

    @Test
    fun pickedFileShowsCanBeRemovedAndAnalysisEndsInTheHistory() {
        launchLoggedIn().use { scenario ->
            fun pickFile() {
                compose.click("Unggah dari galeri atau file")
                // Tapping the card started GetContent's activity for result; the shadow hands back
                // that request and answers it with RESULT_OK and a data URI, which the contract
                // delivers to the pick callback.
                scenario.onActivity { activity ->
                    val shadow = shadowOf(activity)
                    val request = shadow.nextStartedActivityForResult
                    // The URI's last path segment, lab_report.pdf, is the name the screen falls
                    // back to when the provider query gives none, and it is also the text waited
                    // for next.
                    shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://docs/lab_report.pdf")))
                }
                compose.waitForText("lab_report.pdf")
            }
            compose.click("Unggah Laporan")
            compose.waitForText("Ambil Foto")
            pickFile()
            // Removal must hide the name; picking again re-enables Analyze for the rest of the
            // test.
            compose.onNodeWithContentDescription("Hapus file").performClick()
            compose.onNodeWithText("lab_report.pdf").assertDoesNotExist()
            pickFile()
            compose.click("Analisis Sekarang")
            // First the processing text appears, then the history filter text that is shown once
            // the analysis ends.
            compose.waitForText("Menganalisis")
            compose.waitForText("Semua")
        }
    }

    @Test
    fun historyFilterNarrowsTheListAndAddReportOpensUpload() {
        launchLoggedIn().use {
            compose.click("Riwayat")
            compose.waitForText("Semua")
            compose.onNodeWithText("Darah Lengkap").assertIsDisplayed()
            compose.onNodeWithText("Pemeriksaan Fundus").assertIsDisplayed()
            // Tapping the first Lab Report node keeps only the lab entry; AI Report then keeps
            // only the fundus entry.
            compose.onAllNodesWithText("Lab Report").onFirst().performClick()
            compose.onNodeWithText("Pemeriksaan Fundus").assertDoesNotExist()
            compose.onNodeWithText("Darah Lengkap").assertIsDisplayed()
            compose.onAllNodesWithText("AI Report").onFirst().performClick()
            compose.onNodeWithText("Darah Lengkap").assertDoesNotExist()
            compose.onNodeWithText("Pemeriksaan Fundus").assertIsDisplayed()
            // The history's add button is found by its content description, not by its text.
            compose.onNodeWithContentDescription("Unggah Laporan").performClick()
            compose.waitForText("Ambil Foto")
        }
    }

    @Test
    fun logoutAsksThenSignsOutOnTheServerAndClearsTheSession() {
        val email = uniqueEmail("wulan")
        // The account is registered and signed in through the form rather than seeded, so the
        // session and token come from a real login.
        registerOnStub(email, "Rahasia123", "Wulan")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Masuk dengan nomor telepon")
            compose.typeInto(0, email)
            compose.typeInto(1, "Rahasia123")
            compose.click("Masuk")
            compose.waitForText("Selamat pagi, Wulan")
            compose.click("Profil")
            compose.waitForText(email)
            // performScrollTo brings the row into view inside the scrolling body before the tap.
            compose.onNodeWithText("Keluar").performScrollTo().performClick()
            compose.waitForText("Anda yakin ingin keluar dari akun ini?")
            // Both the row and the dialog's confirm button show this label; the last match is
            // taken as the confirm button.
            compose.onAllNodesWithText("Keluar").onLast().performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForText("Selamat datang kembali")
        }
        // Checked after the scenario closes, reading the stored session and access token directly.
        assertFalse(runBlocking { UserPreferencesRepository(appContext).session.first() }.isLoggedIn)
        assertNull(runBlocking { DataStoreTokenStore(appContext).accessToken() })
    }
}
