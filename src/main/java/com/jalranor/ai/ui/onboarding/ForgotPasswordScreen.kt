/*
 * Renders a forgot-password form in Jetpack Compose that collects an email, checks its format
 * locally, and hands the trimmed address to a caller-supplied onSubmit. Loading, error and success
 * states arrive as parameters, so the screen itself holds only the typed text.
 * ForgotPasswordScreen lays out the header, field, optional error banner and submit button inside
 * a scrolling column, and overlays ForgotPasswordSuccessDialog while isSuccess is true. Strings,
 * the current language and the language-change callback are read from composition locals, so the
 * screen must be composed where LocalStrings, LocalAppLanguage and LocalOnLanguageChange are
 * provided. Private helpers below supply the banner, label, field colours, regex check and
 * previews.
 */
package com.jalranor.ai.ui.onboarding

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.LockReset
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material.icons.outlined.MarkEmailRead
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.jalranor.ai.ui.components.LanguageSelector
import com.jalranor.ai.ui.localization.LocalAppLanguage
import com.jalranor.ai.ui.localization.LocalOnLanguageChange
import com.jalranor.ai.ui.localization.LocalStrings
import com.jalranor.ai.ui.theme.JalranorAITheme
import com.jalranor.ai.ui.theme.jalranorCriticalRed
import com.jalranor.ai.ui.theme.jalranorDivider
import com.jalranor.ai.ui.theme.jalranorNavy
import com.jalranor.ai.ui.theme.jalranorSurface
import com.jalranor.ai.ui.theme.jalranorTeal
import com.jalranor.ai.ui.theme.jalranorTextPrimary
import com.jalranor.ai.ui.theme.jalranorTextSecondary

/** Basic email format check used to enable the submit button. */
private val FORGOT_PASSWORD_EMAIL_REGEX =
    Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

/**
 * Stateless toward the request: the caller sets isLoading while a reset is in flight, passes
 * errorMessage to show a failure, and sets isSuccess to show the confirmation dialog. Both the
 * back arrow, the text link and dismissing that dialog call onBackToLogin.
 */
@Composable
fun ForgotPasswordScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    errorMessage: String? = null,
    isSuccess: Boolean = false,
    onSubmit: (email: String) -> Unit = {},
    onBackToLogin: () -> Unit = {}
) {
    // rememberSaveable keeps the raw, untrimmed text across configuration changes and saved-state
    // restoration. Trimming happens only when the value is validated or submitted.
    var email by rememberSaveable { mutableStateOf("") }
    val strings = LocalStrings.current.forgotPassword
    val common = LocalStrings.current.common
    val language = LocalAppLanguage.current
    val onLanguageChange = LocalOnLanguageChange.current
    val emailInvalid = email.isNotBlank() && !isValidForgotPasswordEmail(email)
    // Repeats the format check and also requires !isLoading, so the button cannot fire a second
    // request while one is running.
    val canSubmit = email.isNotBlank() && isValidForgotPasswordEmail(email) && !isLoading

    // statusBarsPadding sits before verticalScroll, so the top inset stays outside the scrolled
    // area. navigationBarsPadding and the horizontal padding come after it, so they pad the
    // scrolled content itself.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(jalranorSurface)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(horizontal = 28.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clip gives the click ripple rounded corners. CenterStart keeps the arrow flush
            // with the column's left padding instead of centred in the 40dp touch box.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { onBackToLogin() },
                contentAlignment = Alignment.CenterStart
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = common.back,
                    tint = jalranorTextPrimary,
                    modifier = Modifier.size(24.dp)
                )
            }
            // The selector is fed from composition locals rather than from this screen's
            // parameters.
            LanguageSelector(selected = language, onSelect = onLanguageChange)
        }

        Spacer(modifier = Modifier.height(32.dp))

        Box(
            modifier = Modifier
                .size(76.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(jalranorNavy),
            contentAlignment = Alignment.Center
        ) {
            // Decorative artwork, so contentDescription is null and accessibility services skip
            // it.
            Icon(
                imageVector = Icons.Outlined.LockReset,
                contentDescription = null,
                tint = jalranorTeal,
                modifier = Modifier.size(38.dp)
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = strings.title,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            color = jalranorTextPrimary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = strings.subtitle,
            fontSize = 16.sp,
            color = jalranorTextSecondary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(32.dp))

        FieldLabel(strings.emailLabel)
        Spacer(modifier = Modifier.height(8.dp))
        // isError and supportingText both follow emailInvalid. Passing null instead of an empty
        // lambda means the supporting line is only laid out while the error shows.
        OutlinedTextField(
            value = email,
            onValueChange = { email = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = fieldColors(),
            placeholder = { Text("name@example.com", color = jalranorTextSecondary) },
            leadingIcon = { Icon(Icons.Filled.Email, contentDescription = null) },
            isError = emailInvalid,
            supportingText = if (emailInvalid) ({ Text(strings.invalidEmail, color = jalranorCriticalRed) }) else null,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Independent of the local format check: any non-null message from the caller is shown,
        // even while the typed email is valid.
        if (errorMessage != null) {
            ForgotPasswordErrorBanner(message = errorMessage)
            Spacer(modifier = Modifier.height(12.dp))
        }

        // Submits the trimmed text, which is the same value the regex accepted, so surrounding
        // spaces never reach the caller. The disabled colours fade the teal container to 40% and
        // the navy content to 50% alpha.
        Button(
            onClick = { onSubmit(email.trim()) },
            enabled = canSubmit,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = jalranorTeal,
                contentColor = jalranorNavy,
                disabledContainerColor = jalranorTeal.copy(alpha = 0.4f),
                disabledContentColor = jalranorNavy.copy(alpha = 0.5f)
            )
        ) {
            // While isLoading the label switches to the submitting text; the button is also
            // disabled then, via canSubmit.
            Text(
                text = if (isLoading) strings.submittingButton else strings.submitButton,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // A second way back to login, alongside the arrow in the header row.
        Text(
            text = strings.backToLogin,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onBackToLogin() },
            color = jalranorTeal,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))
    }

    // Placed outside the Column so the dialog is not part of the scrolled content. It stays shown
    // for as long as the caller keeps isSuccess true, and it displays the trimmed email currently
    // in the field.
    if (isSuccess) {
        ForgotPasswordSuccessDialog(email = email.trim(), onDismiss = onBackToLogin)
    }
}

@Composable
private fun ForgotPasswordErrorBanner(message: String) {
    // The clip comes before the background so the tint takes the rounded shape. The border is
    // given the same 12dp shape so its outline matches.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(jalranorCriticalRed.copy(alpha = 0.12f))
            .border(1.dp, jalranorCriticalRed, RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = Icons.Outlined.ErrorOutline,
            contentDescription = null,
            tint = jalranorCriticalRed,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(10.dp))
        // Inside the Row, fillMaxWidth takes the width left after the 20dp icon and 10dp spacer,
        // so long messages wrap rather than overflow.
        Text(
            text = message,
            color = jalranorCriticalRed,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Reads its own strings from LocalStrings. The message is built by successDialogMessage with the
 * submitted email.
 */
@Composable
private fun ForgotPasswordSuccessDialog(email: String, onDismiss: () -> Unit) {
    val strings = LocalStrings.current.forgotPassword
    // onDismissRequest and the OK button share onDismiss. A back press or outside tap (the Dialog
    // defaults) therefore leads to the same place as confirming.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = jalranorSurface
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .background(jalranorTeal.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Outlined.MarkEmailRead,
                        contentDescription = null,
                        tint = jalranorTeal,
                        modifier = Modifier.size(32.dp)
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = strings.successDialogTitle,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    color = jalranorTextPrimary,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = strings.successDialogMessage(email),
                    fontSize = 15.sp,
                    color = jalranorTextSecondary,
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp
                )
                Spacer(modifier = Modifier.height(20.dp))
                Button(
                    onClick = onDismiss,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = jalranorTeal,
                        contentColor = jalranorNavy
                    )
                ) {
                    Text(
                        text = strings.okButton,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}

@Composable
private fun FieldLabel(text: String) {
    Text(
        text = text,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        color = jalranorTextPrimary,
        textAlign = TextAlign.Start,
        modifier = Modifier.fillMaxWidth()
    )
}

@Composable
private fun fieldColors() = OutlinedTextFieldDefaults.colors(
    focusedTextColor = jalranorTextPrimary,
    unfocusedTextColor = jalranorTextPrimary,
    focusedContainerColor = jalranorSurface,
    unfocusedContainerColor = jalranorSurface,
    cursorColor = jalranorTeal,
    focusedBorderColor = jalranorTeal,
    unfocusedBorderColor = jalranorDivider,
    errorBorderColor = jalranorCriticalRed,
    errorSupportingTextColor = jalranorCriticalRed
)

private fun isValidForgotPasswordEmail(email: String): Boolean =
    FORGOT_PASSWORD_EMAIL_REGEX.matches(email.trim())

/**
 * Default state: empty field, so there is no inline error, no banner, and the button is disabled.
 */
@Preview(showBackground = true)
@Composable
private fun ForgotPasswordScreenPreview() {
    JalranorAITheme {
        ForgotPasswordScreen()
    }
}

/**
 * Shows the dialog immediately; since nothing has been typed, successDialogMessage receives an
 * empty string.
 */
@Preview(showBackground = true)
@Composable
private fun ForgotPasswordScreenSuccessPreview() {
    JalranorAITheme {
        ForgotPasswordScreen(isSuccess = true)
    }
}

/**
 * Stored as a composable lambda value, so it can be handed straight to a slot parameter such as a
 * text field placeholder.
 */
internal val forgotPasswordEmailPlaceholder: @Composable () -> Unit = @Composable {
    Text(
        text = "user@mail.example",
        color = jalranorTextSecondary,
    )
}

/**
 * Decorative icon: a null contentDescription keeps it out of accessibility announcements, and it
 * is tinted with the secondary text colour.
 */
internal val forgotPasswordEmailIcon: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = Icons.Outlined.MailOutline,
        contentDescription = null,
        tint = jalranorTextSecondary,
    )
}

internal val forgotPasswordScreenPreview: @Composable () -> Unit = @Composable {
    // Omits isSuccess to show the screen in its default state.
    ForgotPasswordScreen()
}

// Preview of the state after the reset e-mail has been sent
internal val forgotPasswordScreenSentPreview: @Composable () -> Unit = @Composable {
    // With no email typed, the dialog's message is built from an empty string.
    ForgotPasswordScreen(isSuccess = true)
}
