/*
 * Renders a scrollable sign-up form that collects a full name and then either an email with a
 * password or a phone number, with a tab row to switch between the two. RegistrationScreen holds
 * all field text in rememberSaveable state. On every recomposition it recomputes validity flags
 * from that state through the private helpers isValidEmail, isValidPhone and
 * passwordStrengthScore. Those flags drive error styling, the strength meter and whether the
 * submit button is enabled, and the button hands trimmed values to onRegister. Loading and
 * server-error state come from the caller, and leaving the screen is delegated to the navigation
 * callbacks.
 */
package com.jalranor.ai.ui.onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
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
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalranor.ai.R
import com.jalranor.ai.ui.localization.RegistrationStrings
import com.jalranor.ai.ui.localization.LocalStrings
import com.jalranor.ai.ui.theme.JalranorAITheme
import com.jalranor.ai.ui.theme.jalranorBackground
import com.jalranor.ai.ui.theme.jalranorCriticalRed
import com.jalranor.ai.ui.theme.jalranorDivider
import com.jalranor.ai.ui.theme.jalranorNavy
import com.jalranor.ai.ui.theme.jalranorNormalGreen
import com.jalranor.ai.ui.theme.jalranorSurface
import com.jalranor.ai.ui.theme.jalranorTeal
import com.jalranor.ai.ui.theme.jalranorTextPrimary
import com.jalranor.ai.ui.theme.jalranorTextSecondary
import com.jalranor.ai.ui.theme.jalranorWarningOrange

import kotlin.text.Regex

private val EMAIL_REGEX = Regex(
    "^[A-Za-z0-9+_.-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$"
)

/**
 * Registration form collecting a full name plus a contact method (email or
 * phone). The email path additionally asks for a password.
 */
@Composable
fun RegistrationScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    errorMessage: String? = null,
    onRegister: (fullName: String, email: String?, phone: String?, password: String) -> Unit = { _, _, _, _ -> },
    onNavigateToLogin: () -> Unit = {},
    onNavigateToEmailLogin: () -> Unit = {},
    onNavigateToPhoneLogin: () -> Unit = {},
) {
    // System back returns to the login screen.
    BackHandler(onBack = onNavigateToLogin)

    // Text comes from the LocalStrings composition local, and the show/hide password descriptions
    // are borrowed from its emailLogin group.
    val strings = LocalStrings.current.registration
    val visibilityStrings = LocalStrings.current.emailLogin
    // rememberSaveable keeps the chosen tab and every typed value across configuration changes
    // such as rotation.
    var contactMethod by rememberSaveable { mutableStateOf(ContactMethod.EMAIL) }
    var fullName by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    var phone by rememberSaveable { mutableStateOf("") }
    // Password is only collected for the email path.
    var password by rememberSaveable { mutableStateOf("") }
    var passwordVisible by rememberSaveable { mutableStateOf(false) }

    // Blank input counts as valid here, so an empty field shows no error. These two flags only
    // control error styling, not whether the form can be submitted.
    val emailValid = email.isBlank() || isValidEmail(email)
    val phoneValid = phone.isBlank() || isValidPhone(phone)
    // passwordStrong is true only when all four strength rules pass. passwordError stays false
    // while the password is blank, so the field is not red before the user types.
    val passwordStrong = isPasswordValid(password)
    val passwordError = password.isNotBlank() && !passwordStrong
    val emailStepValid = email.isNotBlank() && isValidEmail(email) && passwordStrong
    val phoneStepValid = phone.isNotBlank() && isValidPhone(phone)
    // Only the active method's step is checked. Leftover phone text does not block an email
    // signup, and a stale email does not block a phone signup.
    val canSubmit = fullName.isNotBlank() && when (contactMethod) {
        ContactMethod.EMAIL -> emailStepValid
        ContactMethod.PHONE -> phoneStepValid
    }

    // background comes before statusBarsPadding, so the surface colour also paints behind the
    // status bar. navigationBarsPadding comes after verticalScroll, so the bottom inset becomes
    // part of the scrolled content and the last item can scroll clear of the navigation bar.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(jalranorSurface)
            .statusBarsPadding()
            // imePadding + verticalScroll keep every field and CTA reachable
            // while the soft keyboard is open.
            .imePadding()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(horizontal = 28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // The logo sits on a rounded navy square with a null contentDescription, which makes it
        // decorative; the wordmark beside it is fixed text rather than a localized string.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(jalranorNavy),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_jalranor_logo),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = "Jalranor",
                color = jalranorTextPrimary,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = strings.title,
            modifier = Modifier.fillMaxWidth(),
            color = jalranorTextPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = strings.subtitle,
            modifier = Modifier.fillMaxWidth(),
            color = jalranorTextSecondary,
            fontSize = 16.sp,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Switching tabs never clears the email or phone text, so either value is still there when
        // the user switches back. Only the password is reset.
        ContactMethodTabs(
            selected = contactMethod,
            // Drop any half-typed password when the user switches to phone —
            // the phone path never uses it.
            onSelect = { method ->
                contactMethod = method
                if (method == ContactMethod.PHONE) {
                    // passwordVisible is reset along with the text, so returning to the email tab
                    // always starts with the password masked.
                    password = ""
                    passwordVisible = false
                }
            },
            strings = strings,
        )

        Spacer(modifier = Modifier.height(16.dp))

        FieldLabel(strings.fullNameLabel)
        Spacer(modifier = Modifier.height(8.dp))
        // Normalise to Title Case as the user types.
        OutlinedTextField(
            value = fullName,
            onValueChange = { fullName = toTitleCase(it) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(strings.fullNamePlaceholder) },
            leadingIcon = { Icon(Icons.Outlined.Person, null) },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = fieldColors(),
        )

        Spacer(modifier = Modifier.height(14.dp))

        // Only the active method's input is composed. The hidden field's value survives because
        // its state lives above this branch.
        if (contactMethod == ContactMethod.EMAIL) {
            FieldLabel(strings.emailLabel)
            Spacer(modifier = Modifier.height(8.dp))
            // supportingText is null when the email is valid or blank, so no supporting line is
            // drawn. It is a red message only for non-blank invalid input.
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(strings.emailPlaceholder) },
                leadingIcon = { Icon(Icons.Outlined.MailOutline, null) },
                supportingText = if (!emailValid) {
                    { Text(strings.invalidEmail, color = jalranorCriticalRed) }
                } else null,
                isError = !emailValid,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = fieldColors(),
            )
        } else {
            FieldLabel(strings.phoneLabel)
            Spacer(modifier = Modifier.height(8.dp))
            // The phone field gets the same blank-is-fine error flag. The value stored and later
            // submitted is only what the user typed, without the displayed prefix.
            PhoneNumberField(
                value = phone,
                onValueChange = { phone = it },
                isError = !phoneValid,
                strings = strings,
            )
        }

        // Password is a third required field for the email path only.
        if (contactMethod == ContactMethod.EMAIL) {
            Spacer(modifier = Modifier.height(14.dp))
            FieldLabel(strings.passwordLabel)
            Spacer(modifier = Modifier.height(8.dp))
            // This field uses passwordFieldColors, which keeps a teal border even when unfocused,
            // unlike the name and email fields.
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(strings.passwordPlaceholder) },
                leadingIcon = { Icon(Icons.Outlined.Lock, null) },
                trailingIcon = {
                    // Show/hide toggle — icon reflects the CURRENT state
                    // (Visibility ⇄ VisibilityOff), so the user can confirm
                    // they typed the password they intended before submitting.
                    Icon(
                        imageVector = if (passwordVisible) Icons.Outlined.Visibility else Icons.Outlined.VisibilityOff,
                        contentDescription = if (passwordVisible) visibilityStrings.hidePassword else visibilityStrings.showPassword,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { passwordVisible = !passwordVisible }
                            .padding(4.dp),
                        tint = jalranorTextSecondary,
                    )
                },
                isError = passwordError,
                visualTransformation = if (passwordVisible) {
                    // Visibility only changes how the text is drawn. The stored password is the
                    // same in both states.
                    VisualTransformation.None
                } else {
                    // A new PasswordVisualTransformation is created on each recomposition while
                    // the password is masked. It shows every character as a bullet.
                    PasswordVisualTransformation()
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = passwordFieldColors(),
            )

            // Live strength indicator — four segments from red to green, plus
            // a textual label. Gives the user immediate feedback on which rules
            // the current draft satisfies (≥8 chars, upper, lower, digit).
            Spacer(modifier = Modifier.height(10.dp))
            // The meter and passwordStrong both come from passwordStrengthScore, so the meter
            // reads Strong exactly when the password makes the email step valid.
            PasswordStrengthIndicator(password = password, strings = strings)

            // The requirements text appears only for a non-blank password that misses at least one
            // rule. It is drawn separately here because this field has no supportingText slot.
            if (passwordError) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = strings.passwordRequirements,
                    modifier = Modifier.fillMaxWidth(),
                    color = jalranorCriticalRed,
                    fontSize = 13.sp,
                )
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Surface the error message as a visible red banner above the button.
        if (errorMessage != null) {
            // The caller's errorMessage is shown as given; passing null hides the banner and its
            // spacer.
            RegistrationErrorBanner(message = errorMessage)
            Spacer(modifier = Modifier.height(12.dp))
        }

        // While isLoading is true the button is disabled, so further taps cannot call onRegister
        // again until the caller clears the flag. canSubmit keeps it disabled until the active
        // step and the name are valid.
        Button(
            onClick = {
                if (contactMethod == ContactMethod.EMAIL) {
                    // The name and email are trimmed, but the password is passed exactly as typed,
                    // so leading or trailing spaces stay part of it.
                    onRegister(fullName.trim(), email.trim(), null, password)
                } else {
                    // The phone path passes a null email and an empty password, because the
                    // callback's password parameter is non-null. The phone is only trimmed: inner
                    // spaces or dashes are kept, even though validation counted digits alone.
                    onRegister(fullName.trim(), null, phone.trim(), "")
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp),
            enabled = canSubmit && !isLoading,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = jalranorTeal,
                contentColor = jalranorNavy,
                disabledContainerColor = jalranorTeal.copy(alpha = 0.4f),
                disabledContentColor = jalranorNavy.copy(alpha = 0.5f),
            ),
        ) {
            // The label switches to the submitting text while isLoading is true, together with the
            // disabled state.
            Text(
                if (isLoading) strings.submittingButton else strings.submitButton,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        Spacer(modifier = Modifier.height(14.dp))

        // Five localized pieces are appended in order with no separators added here, so any
        // spacing has to come from the strings themselves. The terms and privacy pieces are only
        // styled teal and bold.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(color = jalranorTextSecondary)) { append(strings.termsPrefix) }
                withStyle(SpanStyle(color = jalranorTeal, fontWeight = FontWeight.Bold)) {
                    append(strings.termsLink)
                }
                withStyle(SpanStyle(color = jalranorTextSecondary)) { append(strings.andText) }
                withStyle(SpanStyle(color = jalranorTeal, fontWeight = FontWeight.Bold)) {
                    append(strings.privacyLink)
                }
                withStyle(SpanStyle(color = jalranorTextSecondary)) { append(strings.termsSuffix) }
            },
            modifier = Modifier.fillMaxWidth(),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Route the back-link to the same contact-method level (email ⇄ phone)
        // the user signed up with, so they land on the matching login screen.
        Text(
            text = strings.backToLogin,
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    if (contactMethod == ContactMethod.EMAIL) {
                        onNavigateToEmailLogin()
                    } else {
                        onNavigateToPhoneLogin()
                    }
                },
            color = jalranorTeal,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Draws a two-segment toggle on a background-coloured track. Each tab gets equal width through
 * weight(1f), and the 4.dp padding and spacer leave the track visible around and between the tabs.
 * No selection state is held here: a tap reports its method to onSelect, and the highlight is
 * redrawn from selected.
 */
@Composable
private fun ContactMethodTabs(
    selected: ContactMethod,
    onSelect: (ContactMethod) -> Unit,
    strings: RegistrationStrings,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(jalranorBackground)
            .padding(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        ContactMethodTab(
            label = strings.tabEmail,
            icon = Icons.Outlined.MailOutline,
            isSelected = selected == ContactMethod.EMAIL,
            onClick = { onSelect(ContactMethod.EMAIL) },
            modifier = Modifier.weight(1f),
        )
        Spacer(modifier = Modifier.width(4.dp))
        ContactMethodTab(
            label = strings.tabPhone,
            icon = Icons.Outlined.Phone,
            isSelected = selected == ContactMethod.PHONE,
            onClick = { onSelect(ContactMethod.PHONE) },
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * A selected tab fills with the surface colour and bolds its label, while an unselected one stays
 * transparent so the track shows through. clip comes before background and clickable, so both the
 * fill and the press ripple follow the rounded corners.
 */
@Composable
private fun ContactMethodTab(
    label: String,
    icon: ImageVector,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxHeight()
            .clip(RoundedCornerShape(11.dp))
            .background(if (isSelected) jalranorSurface else Color.Transparent)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (isSelected) jalranorTextPrimary else jalranorTextSecondary,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = label,
            color = if (isSelected) jalranorTextPrimary else jalranorTextSecondary,
            fontSize = 15.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

/**
 * Builds one bordered row with a fixed prefix cell, a 1.dp divider, and a borderless text field
 * that takes the remaining width. The error is shown on the outer border and in a message below,
 * because the inner field's own border is transparent. The prefix is display-only, so
 * onValueChange receives just the typed text.
 */
@Composable
private fun PhoneNumberField(
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean = false,
    strings: RegistrationStrings,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(
                    width = 1.dp,
                    color = if (isError) jalranorCriticalRed else jalranorDivider,
                    shape = RoundedCornerShape(12.dp),
                ),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(jalranorBackground)
                    .padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    Icons.Outlined.Phone,
                    null,
                    modifier = Modifier.size(18.dp),
                    tint = jalranorTextSecondary,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = "+62",
                    color = jalranorTextPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(jalranorDivider),
            )
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                placeholder = { Text(strings.phonePlaceholder) },
                isError = false,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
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
        // The invalid-phone message is composed only when isError is set. That happens only for
        // non-blank input that fails isValidPhone.
        if (isError) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = strings.invalidPhone,
                modifier = Modifier.fillMaxWidth(),
                color = jalranorCriticalRed,
                fontSize = 13.sp,
            )
        }
    }
}

/**
 * Highlighted error chip shown above the submit button.
 */
@Composable
private fun RegistrationErrorBanner(message: String) {
    // The fill is the critical red at 12% alpha with a solid red border, so the banner stands out
    // without hiding the bold red message text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(jalranorCriticalRed.copy(alpha = 0.12f))
            .border(1.dp, jalranorCriticalRed, RoundedCornerShape(12.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Outlined.ErrorOutline,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = jalranorCriticalRed,
        )
        Spacer(modifier = Modifier.width(10.dp))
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
 * 4-segment password strength meter with a localised label. The segments fill
 * left-to-right as the user satisfies more rules (length, upper, lower, digit).
 */
@Composable
private fun PasswordStrengthIndicator(
    password: String,
    strings: RegistrationStrings,
) {
    // Examples: abc has lowercase only, so its score is 1 and it shows Very weak in red with one
    // red segment. Abcdefgh meets length, upper and lower, so it scores 3 and shows Medium in
    // orange. Abcdefg1 scores 4 and shows Strong in green. An empty password gets no label and
    // divider-coloured segments.
    val score = passwordStrengthScore(password)
    val (label, accent) = when {
        password.isEmpty() -> "" to jalranorDivider
        score <= 1 -> strings.strengthVeryWeak to jalranorCriticalRed
        score == 2 -> strings.strengthWeak to jalranorCriticalRed
        score == 3 -> strings.strengthMedium to jalranorWarningOrange
        else -> strings.strengthStrong to jalranorNormalGreen
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Segment index runs from 0 to 3, and a segment takes the accent colour only when its
        // index is below the score, so a score of 2 fills the first two segments.
        repeat(4) { index ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(if (index < score) accent else jalranorDivider),
            )
        }
    }
    // The label row is omitted for an empty password, so the strength text disappears rather than
    // showing an empty label.
    if (password.isNotEmpty()) {
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = strings.passwordStrengthLabel,
                color = jalranorTextSecondary,
                fontSize = 14.sp,
            )
            Text(
                text = label,
                color = accent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * Counts how many of the four strength rules a password satisfies
 * (≥8 chars, an uppercase letter, a lowercase letter, a digit).
 */
private fun passwordStrengthScore(password: String): Int {
    // An empty string returns 0 immediately. Otherwise each of the four checks adds at most one
    // point. The letter tests use Char.isUpperCase and isLowerCase, which also count non-ASCII
    // letters. For example PASSWORD1 scores 3: it meets length, uppercase and digit, but has no
    // lowercase letter.
    if (password.isEmpty()) return 0
    var score = 0
    if (password.length >= 8) score++
    if (password.any { it.isUpperCase() }) score++
    if (password.any { it.isLowerCase() }) score++
    if (password.any { it.isDigit() }) score++
    return score.coerceIn(0, 4)
}

/**
 * A password is valid only when it satisfies all four strength rules, i.e.
 * when the strength meter reads "Strong".
 */
private fun isPasswordValid(password: String): Boolean = passwordStrengthScore(password) == 4

/**
 * matches() requires the entire trimmed string to fit the pattern, not just a substring.
 */
private fun isValidEmail(email: String): Boolean = EMAIL_REGEX.matches(email.trim())

/**
 * Only digits are counted, so spaces, dashes or a leading + are ignored. The check accepts 8 to 13
 * digits and rejects a first digit of 0 after stripping. For example 812-3456-7890 gives 11 digits
 * starting with 8 and passes, while 0812345678 fails on its first digit.
 */
private fun isValidPhone(phone: String): Boolean {
    val stripped = phone.filter { it.isDigit() }
    return stripped.length in 8..13 && !stripped.startsWith("0")
}

/** Capitalises the first letter of every whitespace-delimited word. */
private fun toTitleCase(input: String): String {
    // Only the first character of each word is uppercased, and the rest stay as typed, so jOHN doe
    // becomes JOHN Doe. Each character maps to exactly one character, so the output has the same
    // length as the input. Because this runs on every keystroke over the whole name, a lowered
    // first letter is capitalised again at once.
    val sb = StringBuilder(input.length)
    // Starts true so the first non-whitespace character is capitalised, even after leading spaces.
    // Runs of whitespace keep it true until the next letter.
    var capitalizeNext = true
    for (c in input) {
        when {
            c.isWhitespace() -> {
                capitalizeNext = true
                sb.append(c)
            }
            capitalizeNext -> {
                sb.append(c.uppercaseChar())
                capitalizeNext = false
            }
            else -> sb.append(c)
        }
    }
    return sb.toString()
}

/**
 * The label fills the width and is start-aligned, so it sits at the left even though the parent
 * Column centres its children.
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
 * Shared by the name and email fields: teal border when focused, divider colour at rest, and red
 * for both the border and the supporting text in the error state.
 */
@Composable
private fun fieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = jalranorTextPrimary,
    unfocusedTextColor = jalranorTextPrimary,
    focusedContainerColor = jalranorSurface,
    unfocusedContainerColor = jalranorSurface,
    cursorColor = jalranorTeal,
    focusedBorderColor = jalranorTeal,
    unfocusedBorderColor = jalranorDivider,
    errorBorderColor = jalranorCriticalRed,
    errorSupportingTextColor = jalranorCriticalRed,
)

/**
 * Differs from fieldColors in keeping the border teal when unfocused and in setting no
 * supporting-text colour, since the password's red requirement line is a separate Text.
 */
@Composable
private fun passwordFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = jalranorTextPrimary,
    unfocusedTextColor = jalranorTextPrimary,
    focusedContainerColor = jalranorSurface,
    unfocusedContainerColor = jalranorSurface,
    cursorColor = jalranorTeal,
    focusedBorderColor = jalranorTeal,
    unfocusedBorderColor = jalranorTeal,
    errorBorderColor = jalranorCriticalRed,
)

/**
 * Previews the screen with its defaults inside JalranorAITheme: no-op callbacks, not loading, and
 * no error banner.
 */
@Preview(name = "Registration", showBackground = true, showSystemUi = true)
@Composable
private fun RegistrationScreenPreview() {
    JalranorAITheme { RegistrationScreen() }
}
