/*
 * Holds one language's text for the settings screen as an immutable data class, grouped by
 * section; no field has a default, so every value must be supplied when an instance is created.
 */
package com.jalranor.ai.ui.localization

/**
 * Every field is a plain string except conditionsCount, a function that takes a count and returns
 * text, so the wording can depend on the number. The delete dialog's description and warning are
 * each split into Part1, Bold and Part2 fields, so a caller can style the middle piece separately.
 */
data class SettingStrings(
    // Header
    val headerTitle: String,

    // Personal info section
    val personalInfoSection: String,
    val fullNameRow: String,
    val dobRow: String,
    val genderRow: String,
    val conditionsRow: String,
    val conditionsCount: (Int) -> String,

    // Notification section
    val notificationSection: String,
    val routineReminderLabel: String,
    val reportReadyLabel: String,
    val weeklyTipsLabel: String,

    // Privacy section
    val privacySection: String,
    val exportDataLabel: String,
    val privacyPolicyLabel: String,
    val termsLabel: String,

    // About section
    val aboutSection: String,
    val appVersionLabel: String,
    val contactUsLabel: String,

    // Danger section
    val dangerSection: String,
    val deleteAccountLabel: String,
    val logoutLabel: String,

    // Logout dialog
    val logoutDialogTitle: String,
    val logoutDialogMessage: String,

    // Delete dialog
    val deleteDialogTitle: String,
    val deleteDialogDescriptionPart1: String,
    val deleteDialogDescriptionBold: String,
    val deleteDialogDescriptionPart2: String,
    val deleteDialogWarningPart1: String,
    val deleteDialogWarningBold: String,
    val deleteDialogWarningPart2: String,
    val deleteConfirmPlaceholder: String,
    val deleteConfirmButton: String,
)
