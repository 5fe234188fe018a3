package com.jalranor.ai.ui.onboarding

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.jalranor.ai.ui.theme.jalranorTextSecondary

@Suppress("ktlint", "detekt", "FunctionName", "UNUSED_ANONYMOUS_PARAMETER")
internal val emailLoginEmailPlaceholder: @Composable () -> Unit = @Composable {
    // Uses the secondary text colour, so the hint reads as placeholder text rather than as entered
    // input.
    Text(
        text = "user@mail.example",
        color = jalranorTextSecondary,
    )
}

@Suppress("ktlint", "detekt", "FunctionName", "UNUSED_ANONYMOUS_PARAMETER")
internal val emailLoginEmailIcon: @Composable () -> Unit = @Composable {
    // A null contentDescription marks the icon as decorative, so screen readers skip it.
    Icon(
        imageVector = Icons.Outlined.MailOutline,
        contentDescription = null,
        tint = jalranorTextSecondary,
    )
}

@Suppress("ktlint", "detekt", "FunctionName", "UNUSED_ANONYMOUS_PARAMETER")
internal val emailLoginPasswordPlaceholder: @Composable () -> Unit = @Composable {
    // Bullet glyphs hint at masked input, so no example password appears on screen.
    Text(
        text = "••••••••",
        color = jalranorTextSecondary,
    )
}

@Suppress("ktlint", "detekt", "FunctionName", "UNUSED_ANONYMOUS_PARAMETER")
internal val emailLoginPasswordIcon: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Outlined.Lock,
        contentDescription = null,
        tint = jalranorTextSecondary,
    )
}

@Suppress("ktlint", "detekt", "FunctionName", "UNUSED_ANONYMOUS_PARAMETER")
internal val emailLoginScreenPreview: @Composable () -> Unit = @Composable {
    // Called with no arguments, so EmailLoginScreen must keep defaults for every parameter.
    EmailLoginScreen()
}
