/*
 * Hosts the whole app in one activity: on creation it builds the Compose tree, with JalranorApp
 * inside the Jalranor theme.
 */
package com.jalranor.ai

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.jalranor.ai.ui.JalranorApp
import com.jalranor.ai.ui.theme.JalranorAITheme
import dagger.hilt.android.AndroidEntryPoint

/** Single activity; hosts the Compose app inside the Jalranor theme. */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * super.onCreate runs first, because Hilt injects this activity there, before any content is
     * set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            JalranorAITheme {
                JalranorApp()
            }
        }
    }
}
