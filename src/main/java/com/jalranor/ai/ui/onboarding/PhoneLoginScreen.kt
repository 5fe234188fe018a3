/*
 * Builds a scrolling phone-number sign-in screen in Jetpack Compose: a top bar with back and
 * language controls, a branded header, a phone field behind a fixed "+62" prefix, an optional
 * error banner, a Continue button, and links to email login and registration. PhoneLoginScreen
 * keeps the typed text in saveable state and enables Continue from the private isValidPhoneNumber
 * check together with the caller's isLoading flag. Each action leaves the screen through a
 * caller-supplied callback, and only Continue carries data, the trimmed text. Strings, the current
 * language and the language-change handler are read from composition locals rather than
 * parameters. The private helpers draw parts of the layout and hold no state of their own.
 */
package com.jalranor.ai.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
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
import com.jalranor.ai.ui.theme.jalranorBackground
import com.jalranor.ai.ui.theme.jalranorCriticalRed
import com.jalranor.ai.ui.theme.jalranorDivider
import com.jalranor.ai.ui.theme.jalranorNavy
import com.jalranor.ai.ui.theme.jalranorSurface
import com.jalranor.ai.ui.theme.jalranorTeal
import com.jalranor.ai.ui.theme.jalranorTextPrimary
import com.jalranor.ai.ui.theme.jalranorTextSecondary

/**
 * Phone login screen.
 *
 * @param isLoading True while a request is in progress; disables Continue.
 * @param errorMessage Error to display, if any.
 * @param onContinue Called with the trimmed phone text when the user taps Continue.
 * @param onPhoneChanged Fires whenever the phone text changes.
 * @param onLoginWithEmail Fired when they pick "Login With Email".
 * @param onNavigateToRegister Fired when they tap "Register".
 * @param onBack Fired when the back arrow is tapped.
 */
@Composable
fun PhoneLoginScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    errorMessage: String? = null,
    onContinue: (String) -> Unit = {},
    onPhoneChanged: () -> Unit = {},
    onLoginWithEmail: () -> Unit = {},
    onNavigateToRegister: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // The typed text lives here, not in the caller, and rememberSaveable keeps it across
    // configuration changes; the "+62" prefix is drawn separately and never becomes part of this
    // value.
    var phone by rememberSaveable { mutableStateOf("") }
    // The requester must be attached to the field through focusRequester below before the launched
    // effect calls requestFocus on it.
    val phoneFocus = remember { FocusRequester() }

    // Recomputed on every recomposition, so typing or a change in isLoading immediately updates
    // the button; an empty string yields false, so Continue starts disabled.
    val canSubmit = phone.isValidPhoneNumber() && !isLoading

    // Both string groups come from the same LocalStrings value, so switching the language through
    // the selector recomposes every label on the screen.
    val strings = LocalStrings.current.phoneLogin
    val commonStrings = LocalStrings.current.common
    val currentLanguage = LocalAppLanguage.current
    val onLanguageChange = LocalOnLanguageChange.current

    // Focus the phone field once the screen draws so the keyboard opens
    // ready for input.
    LaunchedEffect(Unit) { phoneFocus.requestFocus() }

    // Modifier order matters: the background comes before statusBarsPadding so the surface color
    // fills behind the status bar, the status bar inset sits outside the scroll, and
    // navigationBarsPadding comes after verticalScroll so the bottom inset becomes part of the
    // scrollable content.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(jalranorSurface)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(horizontal = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(16.dp))

        // — Top bar: back arrow + language switcher on the trailing edge —
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // A 40dp box gives a larger tap target than the 24dp icon; clip comes before clickable
            // so the ripple follows the rounded corners, and start alignment keeps the arrow flush
            // with the column's 28dp padding edge.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable(onClick = onBack),
                contentAlignment = Alignment.CenterStart,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = commonStrings.back,
                    tint = jalranorTextPrimary,
                    modifier = Modifier.size(24.dp),
                )
            }
            // The selector only reports a choice; applying it is left to the handler taken from
            // LocalOnLanguageChange.
            LanguageSelector(
                selected = currentLanguage,
                onSelect = onLanguageChange,
            )
        }

        Spacer(Modifier.height(32.dp))

        // — App logo —
        Box(
            modifier = Modifier
                .size(76.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(jalranorNavy),
            contentAlignment = Alignment.Center,
        ) {
            // The image has no description because the "Jalranor" text below names the app.
            Image(
                painter = painterResource(id = R.drawable.ic_jalranor_logo),
                contentDescription = null,
                modifier = Modifier.size(38.dp),
            )
        }

        Spacer(Modifier.height(16.dp))

        // A literal rather than a localized string, so the app name reads the same in every
        // language.
        Text(
            text = "Jalranor",
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            color = jalranorTextPrimary,
        )

        Spacer(Modifier.height(32.dp))

        Text(
            text = strings.title,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            color = jalranorTextPrimary,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = strings.subtitle,
            fontSize = 16.sp,
            color = jalranorTextSecondary,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(32.dp))

        // The label is full width with start alignment, so it lines up with the field's leading
        // edge instead of the column's centered alignment.
        FieldLabel(strings.phoneLabel)
        Spacer(Modifier.height(8.dp))

        // Each edit stores the new text first and then signals the caller with no argument; the
        // caller learns that the text changed but receives the value only when Continue is tapped.
        PhoneNumberField(
            value = phone,
            onValueChange = {
                phone = it
                onPhoneChanged()
            },
            modifier = Modifier.focusRequester(phoneFocus),
        )

        Spacer(Modifier.height(24.dp))

        // With a null message both the banner and its 16dp spacer are skipped, so the Continue
        // button moves up rather than leaving an empty gap.
        if (errorMessage != null) {
            PhoneLoginErrorBanner(message = errorMessage)
            Spacer(Modifier.height(16.dp))
        }

        // trim removes only outer whitespace, so inner formatting passes through: "  812-3456-789
        // " is sent as "812-3456-789", which already passed validation because its ten digits
        // qualify.
        Button(
            onClick = { onContinue(phone.trim()) },
            enabled = canSubmit,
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
            // Text, spacer and arrow sit in the button's own row, so the arrow stays 8dp after the
            // label whatever its length.
            Text(
                text = strings.continueButton,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.width(8.dp))
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = null,
            )
        }

        Spacer(Modifier.height(24.dp))

        // — Divider — "or" — Divider row
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both dividers take weight 1f, so they split the width left after the "or" text
            // equally and keep it centered.
            HorizontalDivider(
                modifier = Modifier.weight(1f),
                color = jalranorDivider,
            )
            Text(
                text = strings.or,
                fontSize = 14.sp,
                color = jalranorTextSecondary,
                modifier = Modifier.padding(horizontal = 12.dp),
            )
            HorizontalDivider(
                modifier = Modifier.weight(1f),
                color = jalranorDivider,
            )
        }

        // Drawn as a clickable Row rather than a Button; clip comes before background and
        // clickable so the fill and the ripple share the 14dp rounded shape, and border draws the
        // outline clip does not.
        Spacer(Modifier.height(24.dp))

        // — "Login With Email" outlined button —
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(jalranorSurface)
                .border(1.dp, jalranorDivider, RoundedCornerShape(14.dp))
                .clickable(onClick = onLoginWithEmail),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Icon(
                imageVector = Icons.Outlined.MailOutline,
                contentDescription = null,
                tint = jalranorTextSecondary,
                modifier = Modifier.size(20.dp),
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = strings.loginWithEmail,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = jalranorTextPrimary,
            )
        }

        // The 64dp gap is the largest on the screen and sets the registration prompt apart from
        // the sign-in choices.
        Spacer(Modifier.height(64.dp))

        // "No account? [Register]" — Row keeps prefix and link clustered
        // together.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = strings.noAccountPrefix,
                fontSize = 16.sp,
                color = jalranorTextSecondary,
            )
            // Only this text is clickable; tapping the prefix text beside it does nothing.
            Text(
                text = strings.register,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = jalranorTeal,
                modifier = Modifier.clickable(onClick = onNavigateToRegister),
            )
        }

        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Draws one bordered 56dp row from three parts: a shaded prefix block, a 1dp vertical divider, and
 * a text field that takes the remaining width.
 */
@Composable
private fun PhoneNumberField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The `+62` prefix sits on the leading edge, followed by a divider and
    // the digit entry.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, jalranorDivider, RoundedCornerShape(12.dp)),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // fillMaxHeight stretches the shaded block to the row's full 56dp, and the outer clip
        // rounds its leading corners.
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
                tint = jalranorTextSecondary,
                modifier = Modifier.size(18.dp),
            )
            Spacer(Modifier.width(6.dp))
            Text(
                text = "+62",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = jalranorTextPrimary,
            )
        }

        // A plain 1dp box used as a vertical divider, filling the row's height.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp)
                .background(jalranorDivider),
        )

        // The field's own borders are transparent and its shape is RectangleShape because the
        // enclosing row already draws the rounded outline; weight(1f) gives it all width not taken
        // by the prefix and divider.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            placeholder = {
                Text(
                    text = "812 3456 789",
                    color = jalranorTextSecondary,
                )
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = jalranorSurface,
                unfocusedContainerColor = jalranorSurface,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                focusedTextColor = jalranorTextPrimary,
                unfocusedTextColor = jalranorTextPrimary,
                cursorColor = jalranorTeal,
            ),
            shape = RectangleShape,
        )
    }
}

/**
 * Counts only digit characters, so spaces, dashes and brackets do not affect the result; the "+62"
 * prefix is not part of the checked text.
 */
private fun String.isValidPhoneNumber(): Boolean {
    // Accepts 8-13 digits without a leading zero, ignoring formatting.
    val digits = this.filter(Char::isDigit)
    // Worked cases: "812 3456 789" gives "8123456789", ten digits not starting with 0, so true;
    // "0812 3456" starts with 0 and "1234 567" has only seven digits, so both are false; an empty
    // string has zero digits and fails.
    return digits.length in 8..13 && !digits.startsWith("0")
}

@Composable
private fun PhoneLoginErrorBanner(message: String) {
    // The background is the critical red at 12% alpha, while the border, icon and text use the
    // full color.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(jalranorCriticalRed.copy(alpha = 0.12f))
            .border(1.dp, jalranorCriticalRed, RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Icon(
            imageVector = Icons.Outlined.ErrorOutline,
            contentDescription = null,
            tint = jalranorCriticalRed,
            modifier = Modifier.size(20.dp),
        )
        Spacer(Modifier.width(10.dp))
        // fillMaxWidth on the last child gives the message the width left after the icon and
        // spacer, so long messages wrap inside the banner.
        Text(
            text = message,
            color = jalranorCriticalRed,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun FieldLabel(text: String) {
    // Field labels always sit on the leading edge — left in LTR, right in
    // RTL — so they stay consistent with the leading content of surrounding
    // inputs. We achieve this by setting [TextAlign.Start] on a full-width
    // Text; under RTL the direction flips the alignment automatically.
    Text(
        text = text,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        color = jalranorTextPrimary,
        textAlign = TextAlign.Start,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Renders with every default: not loading, no error and no-op callbacks; the empty phone fails
 * validation, so Continue is shown disabled.
 */
@Preview
@Composable
private fun PhoneLoginScreenPreview() {
    JalranorAITheme { PhoneLoginScreen() }
}

/**
 * A composable lambda stored as a value, so it can be passed wherever a slot parameter expects
 * one; it draws a dashed-format hint in the secondary text color.
 */
internal val phoneLoginPhonePlaceholder: @Composable () -> Unit = @Composable {
    Text(
        text = "800-0000-0000",
        color = jalranorTextSecondary,
    )
}

/**
 * Composes the screen with all defaults but without the JalranorAITheme wrapper used by the
 * annotated preview above.
 */
internal val phoneLoginScreenPreview: @Composable () -> Unit = @Composable {
    PhoneLoginScreen()
}
