/*
 * Renders a scrollable form for a health profile: a date of birth set through a modal picker,
 * gender from two tiles, known conditions as toggle chips, and free-text medications. The main
 * composable keeps all form state in rememberSaveable variables and passes the current selections
 * and click callbacks down to stateless helpers that only draw and report taps.
 * BirthDatePickerDialog is composed while a flag is set and returns the chosen date through a
 * callback that also clears the flag. Save stays disabled until date of birth and gender are set,
 * and while isLoading is true. It then passes onSave the date, the gender code, the condition
 * codes and the trimmed medications text or null, while loading and error state come only from the
 * caller.
 */
package com.jalranor.ai.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalranor.ai.ui.localization.HealthProfileStrings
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
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** Localized label for this gender option. */
private fun Gender.label(strings: HealthProfileStrings): String = when (this) {
    // The when has no else branch, so adding a Gender constant stops compiling here until it gets
    // a label.
    Gender.MALE -> strings.genderMale
    Gender.FEMALE -> strings.genderFemale
}

/**
 * Maps each condition to its localized chip text; like the gender labels, the when has no else
 * branch, so a new HealthCondition constant needs a label here before the file compiles.
 */
private fun HealthCondition.label(strings: HealthProfileStrings): String = when (this) {
    HealthCondition.DIABETES -> strings.conditionDiabetes
    HealthCondition.HYPERTENSION -> strings.conditionHypertension
    HealthCondition.HIGH_CHOLESTEROL -> strings.conditionHighCholesterol
    HealthCondition.HEART_DISEASE -> strings.conditionHeartDisease
    HealthCondition.ALLERGY -> strings.conditionAllergy
    HealthCondition.OTHER -> strings.conditionOther
}

/**
 * First-time health profile registration.
 *
 * Collects date of birth, gender, known conditions, and current medications.
 *
 * The DOB picker is a modal [DatePickerDialog]. Gender uses two equal-width option tiles,
 * with no option selected initially.
 */
@Composable
fun HealthProfileRegistrationScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    errorMessage: String? = null,
    onSave: (dateOfBirth: LocalDate, gender: String, conditions: List<String>, medications: String?) -> Unit = { _, _, _, _ -> },
    onSkip: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Stays null until the dialog confirms a date; while null the field shows the placeholder and
    // canSave is false.
    var dateOfBirth by rememberSaveable { mutableStateOf<LocalDate?>(null) }
    // Controls whether BirthDatePickerDialog is composed at the end of this function; the date row
    // sets it, and both dismiss and confirm clear it.
    var showDatePicker by rememberSaveable { mutableStateOf(false) }
    // Null means no tile is highlighted; a tile can be switched but never cleared, since tapping
    // the selected tile assigns the same value.
    var selectedGender by rememberSaveable { mutableStateOf<Gender?>(null) }
    // Each toggle replaces the list with a new one, which triggers recomposition. Items are
    // appended only when absent, so there are no duplicates, and the click order becomes the order
    // of codes sent to onSave.
    var selectedConditions by rememberSaveable { mutableStateOf<List<HealthCondition>>(emptyList()) }
    // Holds the raw typed text; it is trimmed only when Save is pressed.
    var medications by rememberSaveable { mutableStateOf("") }
    // Read from the composition local on every recomposition, so a change of provided strings
    // relabels the whole form.
    val strings = LocalStrings.current.healthProfile
    val commonStrings = LocalStrings.current.common

    // Saving requires date of birth and gender; conditions and medications stay optional.
    val canSave = dateOfBirth != null && selectedGender != null

    // statusBarsPadding comes before verticalScroll, so the top inset stays fixed outside the
    // scrolling area. navigationBarsPadding comes after it and pads the scrolled content, so the
    // last item can scroll clear of the navigation bar.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(jalranorSurface)
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .padding(horizontal = 28.dp),
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // ── Top bar: back chevron + Skip ──
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clip comes before clickable so the ripple follows the rounded corners. Unlike Skip,
            // back has no isLoading guard and stays tappable during a save.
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
            // Disabled while isLoading, so onSkip cannot fire while a save is in progress.
            Text(
                text = commonStrings.skip,
                color = jalranorTeal,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.clickable(enabled = !isLoading, onClick = onSkip),
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // ── Headline ──
        Text(
            text = strings.title,
            color = jalranorTextPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = strings.subtitle,
            color = jalranorTextSecondary,
            fontSize = 16.sp,
        )

        Spacer(modifier = Modifier.height(28.dp))

        // ── Date of birth ──
        FieldLabel(strings.dobLabel)
        Spacer(modifier = Modifier.height(8.dp))
        // Acts as a read-only field: the whole 56dp row only opens the dialog and accepts no
        // typing. Padding is applied after clickable, so the touch area covers the full row,
        // including the padded edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, jalranorDivider, RoundedCornerShape(12.dp))
                .clickable { showDatePicker = true }
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.CalendarMonth,
                contentDescription = null,
                tint = jalranorTextSecondary,
                modifier = Modifier.size(20.dp),
            )
            Spacer(modifier = Modifier.width(10.dp))
            // A set date is formatted with the localized month names, otherwise the placeholder is
            // shown in the secondary colour so it reads as a hint; for example 2 March 1990
            // renders as day 2, the third month name, then 1990.
            Text(
                text = dateOfBirth?.let { formatLocalizedDate(it, commonStrings.monthNames) }
                    ?: strings.dobPlaceholder,
                color = if (dateOfBirth != null) jalranorTextPrimary else jalranorTextSecondary,
                fontSize = 16.sp,
                modifier = Modifier.weight(1f),
            )
            Icon(
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                tint = jalranorTextSecondary,
                modifier = Modifier.size(20.dp),
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // ── Gender ──
        FieldLabel(strings.genderLabel)
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Builds one tile per Gender constant, each with weight 1f, so the two tiles split the
            // row width equally after the 12dp gap.
            Gender.entries.forEach { gender ->
                GenderOption(
                    gender = gender,
                    isSelected = selectedGender == gender,
                    onClick = { selectedGender = gender },
                    modifier = Modifier.weight(1f),
                    strings = strings,
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // ── Known conditions ──
        FieldLabel(strings.conditionsLabel)
        Spacer(modifier = Modifier.height(8.dp))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // selected is computed at composition and captured by onClick, which is consistent
            // because each toggle recomposes. Starting from [DIABETES], tapping DIABETES gives []
            // and tapping ALLERGY gives [DIABETES, ALLERGY].
            HealthCondition.entries.forEach { condition ->
                val selected = condition in selectedConditions
                ConditionChip(
                    label = condition.label(strings),
                    isSelected = selected,
                    onClick = {
                        selectedConditions = if (selected) selectedConditions - condition
                        else selectedConditions + condition
                    },
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        // ── Current medications (optional) ──
        Row {
            Text(
                text = strings.medicationsLabel,
                color = jalranorTextPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = strings.medicationsOptional,
                color = jalranorTextSecondary,
                fontSize = 16.sp,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Not single-line and given a 100dp minimum height, so longer medication lists wrap and
        // the field grows downward inside the scrolling column.
        OutlinedTextField(
            value = medications,
            onValueChange = { medications = it },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 100.dp),
            placeholder = {
                Text(strings.medicationsPlaceholder, color = jalranorTextSecondary)
            },
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = jalranorTextPrimary,
                unfocusedTextColor = jalranorTextPrimary,
                focusedContainerColor = jalranorSurface,
                unfocusedContainerColor = jalranorSurface,
                cursorColor = jalranorTeal,
                focusedBorderColor = jalranorTeal,
                unfocusedBorderColor = jalranorDivider,
            ),
        )

        Spacer(modifier = Modifier.height(32.dp))

        // ── Error feedback (shown when an error message is given) ──
        errorMessage?.let {
            Text(
                text = it,
                color = jalranorCriticalRed,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
            // Keeps the error text from sitting directly on the Save button.
            Spacer(modifier = Modifier.height(12.dp))
        }

        // ── Save ──
        Button(
            onClick = {
                val dob = dateOfBirth ?: return@Button
                val gender = selectedGender ?: return@Button
                onSave(
                    dob,
                    gender.code,
                    selectedConditions.map { it.code },
                    medications.trim().ifBlank { null },
                )
            },
            enabled = canSave && !isLoading,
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
            // While isLoading the label switches to savingButton and the button is disabled, so no
            // further onSave fires until the caller clears loading. The onClick above unwraps
            // dateOfBirth and selectedGender again with return@Button instead of relying on
            // canSave. It also trims the medications text, so "  aspirin " is sent as "aspirin"
            // and whitespace-only input is sent as null.
            Text(
                text = if (isLoading) strings.savingButton else strings.saveButton,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
    }

    // Passes the current date so a reopened picker starts on the earlier choice; confirm stores
    // the date and closes the dialog in a single callback.
    if (showDatePicker) {
        BirthDatePickerDialog(
            initialDate = dateOfBirth,
            onDismiss = { showDatePicker = false },
            onConfirm = {
                dateOfBirth = it
                showDatePicker = false
            },
        )
    }
}

/** Modal date picker for the date-of-birth field; dates are converted through UTC. */
@Composable
private fun BirthDatePickerDialog(
    initialDate: LocalDate?,
    onDismiss: () -> Unit,
    onConfirm: (LocalDate) -> Unit,
) {
    // The picker works in UTC epoch millis, and converting both ways through UTC keeps the
    // calendar day independent of the device time zone. For example, 1990-03-02 becomes the millis
    // of 1990-03-02T00:00Z and converts back to 1990-03-02. A null initialDate leaves nothing
    // preselected.
    val initialMillis = initialDate?.atStartOfDay(ZoneOffset.UTC)?.toInstant()?.toEpochMilli()
    // The state is remembered only while the dialog is in composition, so each opening seeds it
    // again from initialDate.
    val state = rememberDatePickerState(initialSelectedDateMillis = initialMillis)
    val strings = LocalStrings.current.healthProfile
    val commonStrings = LocalStrings.current.common

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    state.selectedDateMillis?.let { millis ->
                        val picked =
                            Instant.ofEpochMilli(millis).atZone(ZoneOffset.UTC).toLocalDate()
                        // Reached only when a date is selected; the confirm button is also
                        // disabled when none is, so onConfirm never receives a missing date.
                        onConfirm(picked)
                    }
                },
                enabled = state.selectedDateMillis != null,
            ) {
                Text(strings.datePickerConfirm, color = jalranorTeal, fontWeight = FontWeight.Bold)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                // Cancel reuses onDismiss, so it discards the picker selection exactly like
                // tapping outside the dialog.
                Text(commonStrings.cancel, color = jalranorTextSecondary)
            }
        },
    ) {
        DatePicker(state = state)
    }
}

@Composable
private fun GenderOption(
    gender: Gender,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    strings: HealthProfileStrings,
) {
    // The caller supplies the weight modifier. Selection shows in four ways: background tint,
    // border colour, content tint and font weight. clip comes before background and clickable, so
    // both the fill and the ripple follow the rounded corners.
    Row(
        modifier = modifier
            .height(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(if (isSelected) jalranorTealTint else jalranorSurface)
            .border(
                width = 1.5.dp,
                color = if (isSelected) jalranorTeal else jalranorDivider,
                shape = RoundedCornerShape(12.dp),
            )
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No content description, because the label text beside the icon already names the option.
        Icon(
            imageVector = gender.icon,
            contentDescription = null,
            tint = if (isSelected) jalranorDeepTeal else jalranorTextSecondary,
            modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = gender.label(strings),
            color = if (isSelected) jalranorDeepTeal else jalranorTextSecondary,
            fontSize = 16.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

@Composable
private fun ConditionChip(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // RoundedCornerShape(50) is a percentage, so the ends stay fully round at any chip height.
    // Chips wrap their content, which lets FlowRow move them onto new lines.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(if (isSelected) jalranorTeal else jalranorSurface)
            .border(
                width = 1.dp,
                color = if (isSelected) jalranorTeal else jalranorDivider,
                shape = RoundedCornerShape(50),
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The check icon and its spacer are added only when selected, so a chip widens on
        // selection and FlowRow may reflow the chips after it.
        if (isSelected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                tint = jalranorNavy,
                modifier = Modifier.size(16.dp),
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        Text(
            text = label,
            color = if (isSelected) jalranorNavy else jalranorTextSecondary,
            fontSize = 15.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

/** Formats as "day month year", taking the month name from the given list. */
private fun formatLocalizedDate(date: LocalDate, monthNames: List<String>): String {
    // monthValue runs from 1 to 12 and is shifted to a zero-based index, so 5 July 2001 reads
    // index 6. monthNames needs at least 12 entries, otherwise indexing throws for the later
    // months.
    return "${date.dayOfMonth} ${monthNames[date.monthValue - 1]} ${date.year}"
}

@Composable
private fun FieldLabel(text: String) {
    // Fills the width so every section label starts at the same left edge.
    Text(
        text = text,
        color = jalranorTextPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Preview(showBackground = true)
@Composable
private fun HealthProfileRegistrationScreenPreview() {
    // Uses every default: callbacks do nothing, loading is off and there is no error, so Save
    // stays disabled until a date and gender are picked.
    JalranorAITheme {
        HealthProfileRegistrationScreen()
    }
}

/**
 * Shows the same default screen as an internal composable lambda that other files in the module
 * can reference; unlike the preview, it does not wrap the screen in JalranorAITheme.
 */
internal val healthProfileRegistrationScreenPreview: @Composable () -> Unit = @Composable {
    HealthProfileRegistrationScreen()
}
