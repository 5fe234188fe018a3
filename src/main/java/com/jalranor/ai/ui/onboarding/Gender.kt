/*
 * Two gender choices, each pairing an upper-case code string with an outlined Material icon for
 * display.
 */
package com.jalranor.ai.ui.onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Female
import androidx.compose.material.icons.outlined.Male
import androidx.compose.ui.graphics.vector.ImageVector

internal enum class Gender(val code: String, val icon: ImageVector) {
    MALE("MALE", Icons.Outlined.Male),
    FEMALE("FEMALE", Icons.Outlined.Female)
}
