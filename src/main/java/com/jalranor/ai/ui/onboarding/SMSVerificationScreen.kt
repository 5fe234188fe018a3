/*
 * Compose screen for the onboarding step where the user types an SMS code: it shows the masked
 * phone, a code input, a resend row and a verify button, and reports every action to its caller
 * through callbacks. It never verifies or sends a code itself, so isLoading and errorMessage from
 * the caller drive the button state and the failure count. Three LaunchedEffects share the saved
 * state: one ticks the expiry countdown once a second, one resets the countdown and the
 * wrong-attempt count when a new dispatch token arrives, and one counts a failed verify when
 * loading ends with an error. A bottom sheet edits a draft number behind a fixed "+62" tag and
 * enables its button through isValidPhoneNumber. On submit, the new number replaces the one shown
 * through maskPhone.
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.Sms
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalranor.ai.ui.localization.LocalStrings
import com.jalranor.ai.ui.theme.JalranorAITheme
import com.jalranor.ai.ui.theme.jalranorBackground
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
 * Verifies the SMS code sent to [phone].
 *
 * The screen runs an expiry countdown that restarts whenever [otpDispatchToken]
 * changes, and counts failed verification attempts as wrong OTP guesses. Once
 * the limit is reached, the resend row is shown as blocked.
 */
@Composable
fun SMSVerificationScreen(
    phone: String,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    errorMessage: String? = null,
    codeExpirySeconds: Int = DEFAULT_OTP_EXPIRY_SECONDS,
    otpDispatchToken: Int = 0,
    onVerify: (String) -> Unit = {},
    onResend: () -> Unit = {},
    onBack: () -> Unit = {},
    onChangePhone: (String) -> Unit = {},
) {
    // Seeded from phone only on first composition. A later phone argument does not replace it;
    // only a submit from the change-phone sheet does.
    var currentPhone by rememberSaveable { mutableStateOf(phone) }
    var code by rememberSaveable { mutableStateOf("") }
    // Saved across recreation, so the countdown resumes where it was rather than from
    // codeExpirySeconds. A changed codeExpirySeconds argument alone does not reset it.
    var secondsRemaining by rememberSaveable { mutableStateOf(codeExpirySeconds) }
    // Saved as well, so a sheet that was open is shown again after recreation.
    var showChangePhoneSheet by rememberSaveable { mutableStateOf(false) }
    // Only the isLoading effect raises this and only a new dispatch token clears it. It is saved,
    // so the limit survives recreation.
    var wrongAttempts by rememberSaveable { mutableStateOf(0) }
    // These two use plain remember, so after recreation both start false. A verify still loading
    // at that moment then adds no wrong attempt when it ends.
    var pendingVerifyAttempt by remember { mutableStateOf(false) }
    var wasLoading by remember { mutableStateOf(false) }
    val strings = LocalStrings.current.smsVerification
    val otpStrings = LocalStrings.current.otp
    val commonStrings = LocalStrings.current.common

    // Keyed on the count itself: each decrement changes the key, cancels this run and starts the
    // next one. That gives one tick per second until 0, where the body does nothing and the loop
    // stops. Example: 600 reaches 0 after 600 ticks, and setting it back to a positive value
    // starts the loop again.
    LaunchedEffect(secondsRemaining) {
        if (secondsRemaining > 0) {
            delay(1_000)
            secondsRemaining -= 1
        }
    }

    // The token last applied is saved with the timer and the count, so a recreated screen keeps
    // both. Only a new token, meaning a new code sent, gives a full timer and a cleared count.
    var appliedDispatchToken by rememberSaveable { mutableStateOf(otpDispatchToken) }
    // On first composition the saved token equals the argument, so nothing resets. When a new
    // token moves secondsRemaining from 0 back to codeExpirySeconds, the key of the countdown
    // effect changes and ticking resumes.
    LaunchedEffect(otpDispatchToken) {
        if (otpDispatchToken != appliedDispatchToken) {
            appliedDispatchToken = otpDispatchToken
            // Reads the current codeExpirySeconds, so a caller that changes the expiry together
            // with the token gets the new length.
            secondsRemaining = codeExpirySeconds
            wrongAttempts = 0
        }
    }

    // Detects the falling edge of isLoading by comparing it with wasLoading from the previous run.
    // Example: a verify press sets pendingVerifyAttempt, then isLoading goes true and back to
    // false while errorMessage is "x", so wrongAttempts goes from 0 to 1. An error set only after
    // loading has ended adds nothing. A load not started by the verify button only clears the
    // flag.
    LaunchedEffect(isLoading, errorMessage) {
        if (wasLoading && !isLoading) {
            if (pendingVerifyAttempt && errorMessage != null) {
                wrongAttempts += 1
            }
            pendingVerifyAttempt = false
        }
        wasLoading = isLoading
    }

    // statusBarsPadding sits before verticalScroll, so the scroll viewport starts below the status
    // bar. navigationBarsPadding comes after it and pads the scrolled content, so the bottom inset
    // scrolls along with the button.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(jalranorSurface)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(horizontal = 28.dp),
    ) {
        Spacer(Modifier.height(16.dp))

        // Back button
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable { onBack() },
            contentAlignment = Alignment.CenterStart,
        ) {
            // The box clips before clickable so the press ripple has rounded corners. CenterStart
            // keeps the arrow flush with the 28dp page margin.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = commonStrings.back,
                modifier = Modifier.size(24.dp),
                tint = jalranorTextPrimary,
            )
        }
        Spacer(Modifier.height(28.dp))

        // Sms icon
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(jalranorTealTint),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Outlined.Sms,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = jalranorDeepTeal,
            )
        }
        Spacer(Modifier.height(24.dp))
        Text(
            text = strings.title,
            color = jalranorTextPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = otpStrings.codeSentTo,
            color = jalranorTextSecondary,
            fontSize = 16.sp,
        )
        Spacer(Modifier.height(2.dp))
        // Renders the local currentPhone, so a number submitted in the sheet shows here at once
        // without waiting for the parent.
        Text(
            text = maskPhone(currentPhone),
            color = jalranorTextPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(16.dp))

        // "Via SMS" pill
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(jalranorTealTint)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.Sms,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = jalranorDeepTeal,
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = strings.viaSms,
                color = jalranorDeepTeal,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(Modifier.height(28.dp))

        // The typed code lives only in this screen's saved state and is passed up only when the
        // verify button is pressed.
        OtpCodeInput(
            code = code,
            onCodeChange = { code = it },
        )
        Spacer(Modifier.height(20.dp))

        // Becomes true on the fifth counted failure, because MAX_WRONG_OTP_ATTEMPTS is 5. Here it
        // is used only as forceShowResend.
        val isBlocked = wrongAttempts >= MAX_WRONG_OTP_ATTEMPTS
        ResendCodeRow(
            secondsRemaining = secondsRemaining,
            onResend = onResend,
            forceShowResend = isBlocked,
        )
        Spacer(Modifier.height(16.dp))

        // Change-phone link — opens a bottom sheet. On commit the new
        // phone replaces the masked display at the top of this screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { showChangePhoneSheet = true },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.Edit,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = jalranorTeal,
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = strings.changePhone,
                color = jalranorTeal,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(Modifier.height(32.dp))

        // Inline error message, shown above the verify button.
        if (errorMessage != null) {
            // The text comes straight from the caller and stays until the caller clears it. The
            // same value decides whether the isLoading effect counts a failure.
            Text(
                text = errorMessage,
                modifier = Modifier.fillMaxWidth(),
                color = jalranorCriticalRed,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(12.dp))
        }

        // pendingVerifyAttempt is set before onVerify so that the isLoading effect can tell this
        // load apart from a resend when it ends. The button is enabled only when the code has
        // exactly OTP_LENGTH characters and nothing is loading, which also stops a second press
        // during a verify.
        Button(
            onClick = {
                pendingVerifyAttempt = true
                onVerify(code)
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            enabled = code.length == OTP_LENGTH && !isLoading,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = jalranorTeal,
                contentColor = jalranorNavy,
                disabledContainerColor = jalranorTeal.copy(alpha = 0.4f),
                disabledContentColor = jalranorNavy.copy(alpha = 0.5f),
            ),
        ) {
            Text(
                text = if (isLoading) otpStrings.verifyingButton else otpStrings.verifyButton,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(Modifier.height(24.dp))
    }

    // Change-phone bottom sheet. On dismiss the masked phone stays unchanged;
    // on submit the new phone replaces the masked display immediately and is
    // forwarded to the parent.
    if (showChangePhoneSheet) {
        // The sheet is in composition only while showChangePhoneSheet is true, so closing it drops
        // its draft and the next opening starts from currentPhone. On submit, currentPhone is set
        // before onChangePhone runs, so the display changes whatever the parent does with the
        // call.
        ChangePhoneBottomSheet(
            initialPhone = currentPhone,
            onDismiss = { showChangePhoneSheet = false },
            onSubmit = { newPhone ->
                currentPhone = newPhone
                showChangePhoneSheet = false
                onChangePhone(newPhone)
            },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ChangePhoneBottomSheet(
    initialPhone: String,
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit,
) {
    // Keyed on initialPhone, so the draft is reseeded if the phone passed in changes while the
    // sheet is open. It holds the raw input, including spaces or dashes.
    var draftPhone by rememberSaveable(initialPhone) { mutableStateOf(initialPhone) }
    val sheetState = rememberModalBottomSheetState()
    val strings = LocalStrings.current.smsVerification
    val commonStrings = LocalStrings.current.common

    // A swipe down or a tap outside reaches onDismiss through onDismissRequest, the same path as
    // the close icon.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = jalranorSurface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = strings.changePhoneSheetTitle,
                    color = jalranorTextPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                // clip and clickable come before padding, so the whole 28dp square is the touch
                // target while the glyph sits 4dp inside it.
                Icon(
                    imageVector = Icons.Outlined.Close,
                    contentDescription = commonStrings.close,
                    modifier = Modifier
                        .size(28.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { onDismiss() }
                        .padding(4.dp),
                    tint = jalranorTextSecondary,
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(
                text = strings.changePhoneSheetDescription,
                color = jalranorTextSecondary,
                fontSize = 15.sp,
            )
            Spacer(Modifier.height(20.dp))

            Text(
                text = strings.phoneLabel,
                color = jalranorTextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(8.dp))
            ChangePhoneField(
                value = draftPhone,
                onValueChange = { draftPhone = it },
            )
            Spacer(Modifier.height(20.dp))

            // Recomputed on every recomposition from the current draft. Submit passes
            // draftPhone.trim(), which removes only leading and trailing whitespace, so inner
            // separators reach onSubmit even though the check counts digits alone.
            val canSubmit = isValidPhoneNumber(draftPhone)
            Button(
                onClick = { onSubmit(draftPhone.trim()) },
                modifier = Modifier
                    .fillMaxWidth()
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
                Text(
                    text = strings.updateButton,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

// Custom phone field: leading "+62" tag + body TextField, framed together
// so users see the country prefix. The tag is non-editable — users type
// just the local part.
@Composable
private fun ChangePhoneField(
    value: String,
    onValueChange: (String) -> Unit,
) {
    // The outer row's clip and 1dp border draw one frame around the tag, divider and field. The
    // text field uses transparent borders and RectangleShape, so no second outline or rounded
    // corner shows inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, jalranorDivider, RoundedCornerShape(12.dp)),
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .background(jalranorBackground)
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.Phone,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = jalranorTextSecondary,
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = "+62",
                color = jalranorTextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // A 1dp-wide box stretched to full height draws the vertical divider between the tag and
        // the input.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .background(jalranorDivider),
        )
        // weight(1f) gives the field all the width left after the tag and divider. The Phone
        // keyboard type only selects the keyboard, since every change is passed to onValueChange
        // unfiltered.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            placeholder = {
                Text(
                    text = "812 0000 0000",
                    color = jalranorTextSecondary,
                )
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            shape = RectangleShape,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = jalranorTextPrimary,
                unfocusedTextColor = jalranorTextPrimary,
                focusedContainerColor = jalranorSurface,
                unfocusedContainerColor = jalranorSurface,
                cursorColor = jalranorTeal,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
            ),
        )
    }
}

/**
 * Default for codeExpirySeconds: 600 seconds gives a ten-minute countdown.
 */
internal const val DEFAULT_OTP_EXPIRY_SECONDS = 600
/**
 * Compared with >=, so the fifth counted failure already sets isBlocked.
 */
private const val MAX_WRONG_OTP_ATTEMPTS = 5

// Lenient validator: 8 to 13 numeric digits, not starting with 0 (the local
// part typed without the +62 prefix). Only used to enable the submit button.
private fun isValidPhoneNumber(phone: String): Boolean {
    // Non-digits are dropped before counting. Example: "812-3456-7890" has 11 digits and passes.
    // "0812 3456 789" also has 11 digits but starts with 0 and fails. An empty or blank draft has
    // 0 digits and fails.
    val digits = phone.filter { it.isDigit() }
    return digits.length in 8..13 && !digits.startsWith("0")
}

// Shows "+62 " followed by the first 3 digits, a masked middle ("****") and
// the last 4 digits; numbers with fewer than 7 digits are shown unmasked.
fun maskPhone(phone: String): String {
    // Only digits are kept, so spaces, dashes and a leading "+" disappear. Example: "812 0000
    // 1111" becomes "81200001111", with head "812" and tail "1111", giving "+62 812-****-1111".
    val digits = phone.filter { it.isDigit() }
    // Example: "812345" has 6 digits and returns "+62 812345". At exactly 7 digits, head and tail
    // together cover every digit, so "8123456" gives "+62 812-****-3456" with none hidden.
    if (digits.length < 7) return "+62 $digits"
    val head = digits.take(3)
    val tail = digits.takeLast(4)
    return "+62 $head-****-$tail"
}

@Preview(showBackground = true, widthDp = 402, heightDp = 874)
@Composable
private fun SMSVerificationScreenPreview() {
    // Renders with the default no-op callbacks, isLoading false, no error and dispatch token 0, so
    // the countdown starts at DEFAULT_OTP_EXPIRY_SECONDS.
    JalranorAITheme { SMSVerificationScreen(phone = "+6281200001111") }
}
