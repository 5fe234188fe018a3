/*
 * Launches MainActivity after resetApp with no stored session, checks that the login screen's
 * heading is shown, then saves a screenshot of the whole composition as a PNG.
 */
package com.jalranor.ai

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The app's start, and the README's start command, which leaves target/start-screen.png. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityStartTest {
    /**
     * An empty rule, because ActivityScenario starts the activity and the rule only finds nodes in
     * it.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun setUp() = resetApp()

    @Test
    fun startsOnEmailLoginWithoutStoredSession() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForText("Selamat datang kembali")
            compose.onNodeWithText("Selamat datang kembali").assertIsDisplayed()
            // captureToImage needs the native graphics mode set on the class; at 360x640dp and
            // xhdpi (2x) the screen is 720x1280 pixels.
            val bitmap = compose.onRoot().captureToImage().asAndroidBitmap()
            // mkdirs keeps the write from failing when target does not exist yet.
            File("target").mkdirs()
            // PNG is lossless, so the quality argument of 100 does not change the output.
            File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
