package com.jalranor.ai.ui.onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.jalranor.ai.ui.theme.jalranorTextSecondary

@Suppress("ktlint", "detekt", "FunctionName", "UNUSED_ANONYMOUS_PARAMETER")
internal val forgotPasswordEmailPlaceholder: @Composable () -> Unit = @Composable {
    // Same hint text and colour as the email login field, so both screens read alike.
    Text(
        text = "user@mail.example",
        color = jalranorTextSecondary,
    )
}

@Suppress("ktlint", "detekt", "FunctionName", "UNUSED_ANONYMOUS_PARAMETER")
internal val forgotPasswordEmailIcon: @Composable () -> Unit = @Composable {
    // A null contentDescription keeps this icon decorative for screen readers.
    Icon(
        imageVector = Icons.Outlined.MailOutline,
        contentDescription = null,
        tint = jalranorTextSecondary,
    )
}

@Suppress("ktlint", "detekt", "FunctionName", "UNUSED_ANONYMOUS_PARAMETER")
internal val forgotPasswordScreenPreview: @Composable () -> Unit = @Composable {
    // Omits emailSent to show the screen in its default state.
    ForgotPasswordScreen()
}

// Preview of the state after the reset e-mail has been sent
@Suppress("ktlint", "detekt", "FunctionName", "UNUSED_ANONYMOUS_PARAMETER")
internal val forgotPasswordScreenSentPreview: @Composable () -> Unit = @Composable {
    ForgotPasswordScreen(isSuccess = true)
}
