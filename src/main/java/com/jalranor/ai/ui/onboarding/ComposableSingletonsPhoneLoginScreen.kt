package com.jalranor.ai.ui.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.jalranor.ai.ui.theme.jalranorTextSecondary

@Suppress("ktlint", "detekt", "FunctionName", "UNUSED_ANONYMOUS_PARAMETER")
internal val phoneLoginPhonePlaceholder: @Composable () -> Unit = @Composable {
    // The hint shows the expected 3-4-4 digit grouping with dashes, in the secondary colour.
    Text(
        text = "800-0000-0000",
        color = jalranorTextSecondary,
    )
}

@Suppress("ktlint", "detekt", "FunctionName", "UNUSED_ANONYMOUS_PARAMETER")
internal val phoneLoginScreenPreview: @Composable () -> Unit = @Composable {
    PhoneLoginScreen()
}
