/*
 * Groups the display text of a health profile form, from field labels and option names to
 * save-button states, into one immutable value.
 */
package com.jalranor.ai.ui.localization

/**
 * All twenty fields are required and none has a default, so every instance must supply each
 * string.
 */
data class HealthProfileStrings(
    val title: String,
    val subtitle: String,
    val dobLabel: String,
    val dobPlaceholder: String,
    val genderLabel: String,
    val genderMale: String,
    val genderFemale: String,
    val conditionsLabel: String,
    val conditionDiabetes: String,
    val conditionHypertension: String,
    val conditionHighCholesterol: String,
    val conditionHeartDisease: String,
    val conditionAllergy: String,
    val conditionOther: String,
    val medicationsLabel: String,
    val medicationsOptional: String,
    val medicationsPlaceholder: String,
    val saveButton: String,
    val savingButton: String,
    val datePickerConfirm: String
)
