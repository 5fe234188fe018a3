/*
 * Fixed palette constants, read directly by the screens and by the Material scheme in Theme.kt;
 * each Color takes a 32-bit ARGB literal. TealTint is the light fill behind DeepTeal icons and
 * initials on the settings and upload screens.
 */
package com.jalranor.ai.ui.theme

import androidx.compose.ui.graphics.Color

val jalranorNavy = Color(0xFF0B2545)
val jalranorTeal = Color(0xFF2EC4B6)
val jalranorDeepTeal = Color(0xFF128C7E)
val jalranorTealTint = Color(0xFFE0F7F5)
val jalranorBackground = Color(0xFFF5F8FA)
val jalranorSurface = Color(0xFFFFFFFF)
val jalranorDivider = Color(0xFFE1E6EA)
val jalranorTextPrimary = Color(0xFF1A2B3C)
val jalranorTextSecondary = Color(0xFF6B7C8C)
val jalranorCriticalRed = Color(0xFFD64545)
val jalranorNormalGreen = Color(0xFF2E9E5B)
val jalranorWarningOrange = Color(0xFFF08C2E)
val jalranorWarningBg = Color(0xFFFFF1E3)
val jalranorAmber = Color(0xFFE0A800)
val jalranorAmberBg = Color(0xFFFFF6D9)
