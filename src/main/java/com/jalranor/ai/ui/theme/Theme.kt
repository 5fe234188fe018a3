/*
 * Builds one light Material 3 colour scheme from the palette and applies it to all content through
 * MaterialTheme. Roles not set here keep the lightColorScheme defaults, and the same light scheme
 * is used whatever the system dark setting is.
 */
package com.jalranor.ai.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val JalranorColorScheme = lightColorScheme(
    primary = jalranorTeal,
    onPrimary = jalranorNavy,
    secondary = jalranorDeepTeal,
    background = jalranorBackground,
    onBackground = jalranorTextPrimary,
    surface = jalranorSurface,
    onSurface = jalranorTextPrimary,
    error = jalranorCriticalRed,
)

/** App-wide Material theme in the Jalranor colours. */
@Composable
fun JalranorAITheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = JalranorColorScheme, content = content)
}
