/*
 * Renders an email-and-password sign-in form with Jetpack Compose and passes the trimmed email and
 * the raw password to a callback supplied by the caller. The screen does no authentication itself.
 * The caller owns the loading and error state and passes them in as isLoading and errorMessage.
 * The typed text and the password-visibility toggle live in saveable local state, so they survive
 * recomposition and activity recreation. Localised strings, the current language and the
 * language-change handler come from composition locals, so the providers above the screen decide
 * them. Registration, phone login and password recovery are reached only through navigation
 * callbacks, and small private helpers draw the error banner, the field labels and the shared
 * text-field colours.
 */
package com.jalranor.ai.ui.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalranor.ai.R
import com.jalranor.ai.ui.components.LanguageSelector
import com.jalranor.ai.ui.localization.LocalAppLanguage
import com.jalranor.ai.ui.localization.LocalOnLanguageChange
import com.jalranor.ai.ui.localization.LocalStrings
import com.jalranor.ai.ui.theme.JalranorAITheme
import com.jalranor.ai.ui.theme.jalranorCriticalRed
import com.jalranor.ai.ui.theme.jalranorDeepTeal
import com.jalranor.ai.ui.theme.jalranorDivider
import com.jalranor.ai.ui.theme.jalranorNavy
import com.jalranor.ai.ui.theme.jalranorSurface
import com.jalranor.ai.ui.theme.jalranorTeal
import com.jalranor.ai.ui.theme.jalranorTextPrimary
import com.jalranor.ai.ui.theme.jalranorTextSecondary

/**
 * Every callback defaults to a no-op and every state parameter has a default, so the screen can
 * render with no arguments, as the previews do. isLoading and errorMessage flow one way from the
 * caller; nothing here resets them after onLogin fires.
 */
@Composable
fun EmailLoginScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    errorMessage: String? = null,
    onLogin: (email: String, password: String) -> Unit = { _, _ -> },
    onNavigateToRegister: () -> Unit = {},
    onNavigateToPhoneLogin: () -> Unit = {},
    onNavigateToForgotPassword: () -> Unit = {},
) {
    // Both fields start empty and are restored from saved instance state after a rotation or
    // process recreation.
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    // Starts false, so the password is masked until the user taps the trailing eye icon.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    val canSubmit = email.isNotBlank() && password.isNotBlank() && !isLoading
    // Reading the locals during composition means a language change recomposes this screen with
    // the new string set.
    val strings = LocalStrings.current.emailLogin
    val currentLanguage = LocalAppLanguage.current
    val onLanguageChange = LocalOnLanguageChange.current

    // Modifier order matters. The background comes before statusBarsPadding, so the surface colour
    // fills behind the status bar. The scroll sits inside the status-bar inset, so content scrolls
    // beneath it. navigationBarsPadding comes after verticalScroll, so the bottom inset becomes
    // scrollable space at the end of the form rather than a fixed gap.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(jalranorSurface)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(horizontal = 28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(20.dp))
        // The selector gets both the language and its change handler from the composition locals
        // read above.
        LanguageSelector(currentLanguage, onLanguageChange)

        Spacer(Modifier.height(24.dp))
        // clip is applied before background, so the navy fill follows the 20dp rounded corners
        // instead of drawing a square.
        Box(
            modifier = Modifier
                .size(76.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(jalranorNavy),
            contentAlignment = Alignment.Center,
        ) {
            // A null contentDescription marks the logo as decorative for accessibility services.
            Image(
                painter = painterResource(id = R.drawable.ic_jalranor_logo),
                contentDescription = null,
                modifier = Modifier.size(38.dp),
            )
        }

        Spacer(Modifier.height(16.dp))
        // The brand name is a fixed literal and does not change with the selected language.
        Text(
            text = "Jalranor",
            color = jalranorTextPrimary,
            fontSize = 34.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = strings.welcomeBack,
            color = jalranorTextSecondary,
            fontSize = 16.sp,
        )

        Spacer(Modifier.height(40.dp))
        FieldLabel(strings.emailLabel)
        Spacer(Modifier.height(8.dp))
        // KeyboardType.Email only chooses the soft keyboard layout. No address-format check
        // happens here, so any non-blank text can enable submit.
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text(text = "you@mail.example", color = jalranorTextSecondary)
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Outlined.Email,
                    contentDescription = null,
                    tint = jalranorTextSecondary,
                )
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            shape = RoundedCornerShape(12.dp),
            colors = fieldColors(),
        )

        Spacer(Modifier.height(12.dp))
        // The whole full-width row is the tap target for phone login, not just the icon or the
        // label.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onNavigateToPhoneLogin),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.Phone,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = jalranorTeal,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = strings.loginWithPhone,
                color = jalranorTeal,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        Spacer(Modifier.height(24.dp))
        FieldLabel(strings.passwordLabel)
        Spacer(Modifier.height(8.dp))
        // visualTransformation only changes how the text is drawn. The stored password value is
        // the same whether it is masked or shown, and the eye icon's description flips between the
        // hide and show strings to match.
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text(text = "••••••••", color = jalranorTextSecondary)
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Outlined.Lock,
                    contentDescription = null,
                    tint = jalranorTextSecondary,
                )
            },
            singleLine = true,
            visualTransformation = if (passwordVisible) VisualTransformation.None
                                    else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            shape = RoundedCornerShape(12.dp),
            colors = fieldColors(),
            trailingIcon = {
                val icon = if (passwordVisible) Icons.Outlined.Visibility
                           else Icons.Outlined.VisibilityOff
                val contentDesc = if (passwordVisible) strings.hidePassword else strings.showPassword
                Icon(
                    imageVector = icon,
                    contentDescription = contentDesc,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { passwordVisible = !passwordVisible }
                        .padding(4.dp),
                    tint = jalranorTextSecondary,
                )
            },
        )

        Spacer(Modifier.height(10.dp))
        // fillMaxWidth together with TextAlign.End right-aligns the link, and it also makes the
        // whole row width clickable.
        Text(
            text = strings.forgotPassword,
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onNavigateToForgotPassword),
            color = jalranorTeal,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End,
        )

        Spacer(Modifier.height(24.dp))
        // The banner appears whenever errorMessage is non-null. An empty string still shows the
        // red banner with only its icon.
        if (errorMessage != null) {
            EmailLoginErrorBanner(message = errorMessage)
            Spacer(Modifier.height(16.dp))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Button(
                onClick = {
                    onLogin(email.trim(), password)
                },
                modifier = Modifier
                    .weight(1f)
                    .height(60.dp),
                enabled = canSubmit,
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = jalranorTeal,
                    contentColor = jalranorNavy,
                    disabledContainerColor = jalranorTeal.copy(alpha = 0.4f),
                    disabledContentColor = jalranorNavy.copy(alpha = 0.5f),
                ),
            ) {
                // While loading, the button is disabled through canSubmit and its label switches
                // to the in-progress text.
                Text(
                    text = if (isLoading) strings.loggingInButton else strings.loginButton,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Spacer(Modifier.width(12.dp))
            // Fingerprint shortcut submits the entered credentials
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(jalranorSurface)
                    .border(1.5.dp, jalranorDivider, RoundedCornerShape(14.dp))
                    .clickable {
                        // This clickable has no enabled flag, so the box still takes taps and
                        // shows a ripple when submission is not allowed. The canSubmit check makes
                        // those taps do nothing. When it passes, it calls the same onLogin with
                        // the typed credentials; no biometric prompt is involved in this code.
                        if (canSubmit) onLogin(email.trim(), password)
                    },
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Filled.Fingerprint,
                    contentDescription = strings.fingerprintLogin,
                    modifier = Modifier.size(30.dp),
                    tint = jalranorDeepTeal,
                )
            }
        }

        Spacer(Modifier.height(10.dp))
        // The caption repeats the string used as the fingerprint icon's contentDescription.
        Text(
            text = strings.fingerprintLogin,
            modifier = Modifier.fillMaxWidth(),
            color = jalranorTextSecondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(48.dp))
        // With no fillMaxWidth, this row wraps its content, and the column's horizontal alignment
        // centres the prompt and the register link together.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = strings.noAccountPrefix,
                color = jalranorTextSecondary,
                fontSize = 16.sp,
            )
            // Only the register word is clickable. It is clipped to small rounded corners so the
            // ripple shape matches.
            Text(
                text = strings.register,
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onNavigateToRegister),
                color = jalranorTeal,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        Spacer(Modifier.height(24.dp))
    }
}

/**
 * clip comes before background and border, so the 12% red fill stays inside the rounded outline.
 * padding comes last, so the icon and text sit inset from the border. The message text fills the
 * remaining width and wraps onto more lines when it is long.
 */
@Composable
private fun EmailLoginErrorBanner(message: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(jalranorCriticalRed.copy(alpha = 0.12f))
            .border(1.dp, jalranorCriticalRed, RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Outlined.ErrorOutline,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = jalranorCriticalRed,
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = message,
            modifier = Modifier.fillMaxWidth(),
            color = jalranorCriticalRed,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * fillMaxWidth with TextAlign.Start pins the label to the field's left edge, which overrides the
 * column's centred alignment for this text.
 */
@Composable
private fun FieldLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = jalranorTextPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
    )
}

/**
 * This has to be composable because OutlinedTextFieldDefaults.colors reads theme values. Both text
 * fields call it so they look the same. Any colour not named here, such as the error or disabled
 * states, falls back to the Material defaults.
 */
@Composable
private fun fieldColors() = OutlinedTextFieldDefaults.colors(
    focusedTextColor = jalranorTextPrimary,
    unfocusedTextColor = jalranorTextPrimary,
    focusedContainerColor = jalranorSurface,
    unfocusedContainerColor = jalranorSurface,
    cursorColor = jalranorTeal,
    focusedBorderColor = jalranorTeal,
    unfocusedBorderColor = jalranorDivider,
)

/**
 * The 900dp height gives the scrolling column room to show the whole form in the preview pane. The
 * theme wrapper applies the app theme around the default, empty screen.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, heightDp = 900)
@Composable
private fun EmailLoginScreenPreview() {
    JalranorAITheme {
        EmailLoginScreen()
    }
}

/**
 * This placeholder slot has different text from the one EmailLoginScreen builds inline, so editing
 * it does not change that screen's email placeholder.
 */
internal val emailLoginEmailPlaceholder: @Composable () -> Unit = @Composable {
    Text(
        text = "user@mail.example",
        color = jalranorTextSecondary,
    )
}

/**
 * This uses the MailOutline icon, while the screen's own email field draws the outlined Email icon
 * inline.
 */
internal val emailLoginEmailIcon: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Outlined.MailOutline,
        contentDescription = null,
        tint = jalranorTextSecondary,
    )
}

/**
 * The masked-dot placeholder matches the text the screen uses inline for its password field.
 */
internal val emailLoginPasswordPlaceholder: @Composable () -> Unit = @Composable {
    Text(
        text = "••••••••",
        color = jalranorTextSecondary,
    )
}

/**
 * This lock icon slot has the same icon and tint as the password field's inline leading icon.
 */
internal val emailLoginPasswordIcon: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Outlined.Lock,
        contentDescription = null,
        tint = jalranorTextSecondary,
    )
}

/**
 * This renders the screen with every default, empty fields and no-op callbacks. Unlike the preview
 * above, it does not wrap the screen in JalranorAITheme.
 */
internal val emailLoginScreenPreview: @Composable () -> Unit = @Composable {
    EmailLoginScreen()
}
