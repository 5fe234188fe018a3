package com.jalranor.ai.ui.onboarding

import androidx.compose.runtime.Composable

@Suppress("ktlint", "detekt", "FunctionName", "UNUSED_ANONYMOUS_PARAMETER")
internal val healthProfileRegistrationScreenPreview: @Composable () -> Unit = @Composable {
    // Requires every HealthProfileRegistrationScreen parameter to have a default value.
    HealthProfileRegistrationScreen()
}
