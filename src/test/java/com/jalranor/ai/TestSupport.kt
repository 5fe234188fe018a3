/*
 * Shared helpers for the Robolectric tests: one lazily started BackendStub per JVM, resetApp to
 * aim the app at it and clear persisted state, short Compose actions keyed on visible text or
 * field position, unique addresses and numbers, and raw HTTP posts that create accounts without
 * going through the app.
 */
package com.jalranor.ai

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.jalranor.ai.data.LanguagePreferencesRepository
import com.jalranor.ai.data.UserPreferencesRepository
import com.jalranor.ai.network.auth.DataStoreTokenStore
import com.jalranor.ai.ui.localization.AppLanguage
import com.jalranor.stub.BackendStub
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking

/** One backend stand-in per test JVM; the app is pointed at it through jalranor.baseUrl. */
object TestBackend {
    /**
     * Started on first access on a port the OS picks, since 0 is passed, so baseUrl is read from
     * the running server.
     */
    val stub: BackendStub by lazy { BackendStub().start(0) }
}

val appContext: Context get() = ApplicationProvider.getApplicationContext()

/**
 * Points the app at the stand-in and empties the stored session, tokens and language, since the
 * DataStore instances outlive a single test.
 */
fun resetApp() {
    // Set before any MainActivity launch, since the tests' setUp methods call resetApp first.
    System.setProperty("jalranor.baseUrl", TestBackend.stub.baseUrl())
    runBlocking {
        UserPreferencesRepository(appContext).logout()
        DataStoreTokenStore(appContext).clear()
        LanguagePreferencesRepository(appContext).setLanguage(AppLanguage.DEFAULT)
    }
}

/** Waits (the app talks to the stand-in on IO threads) until [text] is on screen. */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(10_000) { onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }

/**
 * field counts editable nodes in tree order from 0, and performTextInput appends to whatever the
 * field already holds.
 */
fun ComposeTestRule.typeInto(field: Int, text: String) = onAllNodes(hasSetTextAction())[field].performTextInput(text)

fun ComposeTestRule.click(text: String) = onNodeWithText(text).performClick()

/** Clicks through the semantics action, for nodes in dialog windows that touch input misses. */
fun ComposeTestRule.clickInDialog(text: String) =
    onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

private val serial = AtomicInteger()

/** A fresh address or number per call, since the stand-in lives as long as the test JVM. */
fun uniqueEmail(name: String) = "$name.${serial.incrementAndGet()}@example.com"
/**
 * A remainder of 4567 gives "814567", padded to "81456700000", while a nine-digit remainder
 * already gives eleven digits; both pass BackendStub's 6-to-15-digit check.
 */
fun uniquePhone() = "81${System.nanoTime() % 1_000_000_000L}".padEnd(11, '0')

/** Sets up an account on the stand-in directly, as another client of the backend would. */
fun stubPost(path: String, json: String): Int {
    val connection = URL(TestBackend.stub.baseUrl() + path).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write(json.toByteArray()) }
    // Reading responseCode sends the request and waits for the answer; the status is returned
    // unchecked.
    return connection.responseCode.also { connection.disconnect() }
}

fun registerOnStub(email: String, password: String, fullName: String, role: String = "PATIENT") =
    stubPost("auth/register", """{"email":"$email","password":"$password","full_name":"$fullName","role":"$role"}""")
