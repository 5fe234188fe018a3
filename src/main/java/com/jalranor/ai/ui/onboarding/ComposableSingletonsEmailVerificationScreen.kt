package com.jalranor.ai.ui.onboarding

import androidx.compose.runtime.Composable

@Suppress("ktlint", "detekt", "FunctionName", "UNUSED_ANONYMOUS_PARAMETER")
internal val emailVerificationScreenPreview: @Composable () -> Unit = @Composable {
    // EmailVerificationScreen needs an address, so the preview passes a sample one.
    EmailVerificationScreen("user@mail.example")
}
