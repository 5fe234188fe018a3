package com.jalranor.ai.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.MarkEmailRead
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalranor.ai.ui.localization.LocalStrings
import com.jalranor.ai.ui.theme.JalranorAITheme
import com.jalranor.ai.ui.theme.jalranorCriticalRed
import com.jalranor.ai.ui.theme.jalranorDeepTeal
import com.jalranor.ai.ui.theme.jalranorDivider
import com.jalranor.ai.ui.theme.jalranorNavy
import com.jalranor.ai.ui.theme.jalranorSurface
import com.jalranor.ai.ui.theme.jalranorTeal
import com.jalranor.ai.ui.theme.jalranorTealTint
import com.jalranor.ai.ui.theme.jalranorTextPrimary
import com.jalranor.ai.ui.theme.jalranorTextSecondary

import kotlinx.coroutines.delay

/**
 * Sets both how many boxes are drawn and how many digits enable Verify.
 */
const val OTP_LENGTH = 6
/**
 * Starting value of the cooldown, in seconds; 60 is shown as "1:00".
 */
const val RESEND_COOLDOWN_SECONDS = 60

/**
 * Email verification (OTP) screen. Uses
 * [com.jalranor.ai.ui.localization.LocalStrings].otp for all copy, and
 * [com.jalranor.ai.ui.localization.LocalStrings].common for the back button
 * description.
 *
 * The caller supplies the destination [email] and the three event callbacks.
 *
 * Building blocks:
 *  - Back button at the top-left.
 *  - `MarkEmailRead` glyph inside a tinted rounded square.
 *  - Header block: title, "code sent to" line and the masked address.
 *  - OTP boxes driven by a hidden [BasicTextField] — fills one box per
 *    character typed, leftmost first. Filled boxes use a teal border, the next
 *    empty box uses navy, remaining boxes use the standard divider tone.
 *  - Resend row: shows a countdown while the cooldown runs and flips to a
 *    tappable resend link once it elapses. Tapping resets the cooldown
 *    clock back to [RESEND_COOLDOWN_SECONDS] and fires [onResend].
 *  - Optional `errorMessage` rendered above the Verify button.
 *  - Full-width Verify button. Disabled until all digits are typed or
 *    while [isLoading] is true.
 *
 * @param email destination address; rendered through [maskEmail].
 * @param isLoading disables the Verify button and switches its label.
 * @param errorMessage optional error text shown above the Verify button.
 */
@Composable
fun EmailVerificationScreen(
    email: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    errorMessage: String? = null,
    onVerify: (code: String) -> Unit = {},
    onResend: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // rememberSaveable keeps the typed digits and the remaining seconds across configuration
    // changes, so the countdown resumes from the saved value instead of restarting at
    // [RESEND_COOLDOWN_SECONDS].
    var code by rememberSaveable { mutableStateOf("") }
    var secondsRemaining by rememberSaveable { mutableStateOf(RESEND_COOLDOWN_SECONDS) }

    val strings = LocalStrings.current.otp
    val backDesc = LocalStrings.current.common.back

    // Cooldown ticker — decrements once a second until it hits zero; pauses
    // there. Each refresh (driven by [onResend]) just resets [secondsRemaining]
    // back to [RESEND_COOLDOWN_SECONDS] and the LaunchedEffect picks up the
    // change on the next composition.
    LaunchedEffect(secondsRemaining) {
        if (secondsRemaining > 0) {
            delay(1_000L)
            secondsRemaining -= 1
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(jalranorSurface)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(horizontal = 28.dp),
    ) {
        // Top bar — back button.
        Spacer(modifier = Modifier.height(16.dp))
        // The 40dp box is the touch target; the arrow sits at its start edge so it lines up with
        // the 28dp content padding.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onBack),
            contentAlignment = Alignment.CenterStart,
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = backDesc,
                modifier = Modifier.size(24.dp),
                tint = jalranorTextPrimary,
            )
        }

        Spacer(modifier = Modifier.height(28.dp))

        // Mail icon badge.
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(jalranorTealTint),
            contentAlignment = Alignment.Center,
        ) {
            // Decorative only, so it has no content description; the title below carries the
            // meaning.
            Icon(
                imageVector = Icons.Outlined.MarkEmailRead,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = jalranorDeepTeal,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = strings.emailTitle,
            color = jalranorTextPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = strings.codeSentTo,
            color = jalranorTextSecondary,
            fontSize = 16.sp,
        )

        Spacer(modifier = Modifier.height(2.dp))

        Text(
            text = maskEmail(email),
            color = jalranorTextPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )

        Spacer(modifier = Modifier.height(32.dp))

        OtpCodeInput(
            code = code,
            onCodeChange = { code = it },
        )

        Spacer(modifier = Modifier.height(20.dp))

        ResendCodeRow(
            secondsRemaining = secondsRemaining,
            onResend = {
                secondsRemaining = RESEND_COOLDOWN_SECONDS
                onResend()
            },
        )

        Spacer(modifier = Modifier.height(32.dp))

        // The error takes space only while a message is given, and the button moves down when it
        // appears.
        if (errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.fillMaxWidth(),
                color = jalranorCriticalRed,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(12.dp))
        }

        // Requires exactly [OTP_LENGTH] digits, and stays off while loading, so a request in
        // flight cannot be sent twice by repeated taps.
        val verifyEnabled = code.length == OTP_LENGTH && !isLoading
        Button(
            onClick = { onVerify(code) },
            enabled = verifyEnabled,
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = jalranorTeal,
                contentColor = jalranorNavy,
                disabledContainerColor = jalranorTeal.copy(alpha = 0.4f),
                disabledContentColor = jalranorNavy.copy(alpha = 0.5f),
            ),
        ) {
            Text(
                text = if (isLoading) strings.verifyingButton else strings.verifyButton,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * [length] equal-width OTP boxes driven by a single hidden [BasicTextField].
 * The text field handles keyboard focus and typing; the visual boxes simply
 * mirror [code]. Input longer than [length] or containing non-digits is ignored.
 */
@Composable
fun OtpCodeInput(
    code: String,
    onCodeChange: (String) -> Unit,
    length: Int = OTP_LENGTH,
) {
    BasicTextField(
        value = code,
        onValueChange = { incoming ->
            if (incoming.length <= length && incoming.all { it.isDigit() }) {
                onCodeChange(incoming)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        cursorBrush = SolidColor(Color.Transparent),
        decorationBox = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                for (i in 0 until length) {
                    val char = code.getOrNull(i)?.toString() ?: ""
                    // Only the first empty slot matches; with all six digits typed no slot is
                    // marked, and with an empty code slot 0 is marked.
                    val isCursor = i == code.length
                    val border = when {
                        char.isNotEmpty() -> jalranorTeal
                        isCursor -> jalranorNavy
                        else -> jalranorDivider
                    }
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(0.78f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(jalranorSurface)
                            .border(1.5.dp, border, RoundedCornerShape(12.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (char.isNotEmpty()) {
                            Text(
                                text = char,
                                color = jalranorTextPrimary,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        } else if (isCursor) {
                            // Thin cursor line in the focused slot.
                            Box(
                                modifier = Modifier
                                    .width(2.dp)
                                    .height(28.dp)
                                    .background(jalranorNavy),
                            )
                        }
                    }
                }
            }
        },
    )
}

/**
 * Resend row. Two modes:
 *  - During cooldown: countdown prefix followed by the remaining time as
 *    M:SS — non-interactive.
 *  - After cooldown elapses (or when [forceShowResend] is true): prefix plus a
 *    tappable resend link that fires [onResend].
 */
@Composable
fun ResendCodeRow(
    secondsRemaining: Int,
    onResend: () -> Unit,
    forceShowResend: Boolean = false,
) {
    val strings = LocalStrings.current.otp
    // Zero or below counts as elapsed, so the countdown text never shows "0:00".
    val showResend = forceShowResend || secondsRemaining <= 0

    if (!showResend) {
        val label = buildAnnotatedString {
            withStyle(SpanStyle(color = jalranorTextSecondary)) {
                append(strings.resendCountdownPrefix)
            }
            withStyle(
                SpanStyle(
                    color = jalranorTextPrimary,
                    fontWeight = FontWeight.Bold,
                ),
            ) {
                append(formatMmSs(secondsRemaining))
            }
        }
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = strings.resendPrefix,
                color = jalranorTextSecondary,
                fontSize = 15.sp,
            )
            // Only the link text is clickable, not the prefix or the rest of the row.
            Text(
                text = strings.resendLink,
                color = jalranorTeal,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.clickable(onClick = onResend),
            )
        }
    }
}

/**
 * Splits seconds into minutes and zero-padded seconds: 60 gives "1:00", 125 gives "2:05", 5 gives
 * "0:05". In [ResendCodeRow] it is only reached while the value is above zero.
 */
fun formatMmSs(totalSeconds: Int): String {
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return "$minutes:${seconds.toString().padStart(2, '0')}"
}

fun maskEmail(email: String): String {
    // Keep the first character of the local part followed by a fixed `***`,
    // then the full domain when there is one.
    val local = email.substringBefore('@')
    val domain = email.substringAfter('@', "")
    val maskedLocal = if (local.isEmpty()) "" else "${local.first()}***"
    return if (domain.isEmpty()) maskedLocal else "$maskedLocal@$domain"
}

@Preview
@Composable
private fun EmailVerificationScreenPreview() {
    JalranorAITheme {
        EmailVerificationScreen(
            email = "j.doe@example.com",
            onBack = {},
        )
    }
}

internal val emailVerificationScreenPreview: @Composable () -> Unit = @Composable {
    // EmailVerificationScreen needs an address, so the preview passes a sample one.
    EmailVerificationScreen("user@mail.example")
}
