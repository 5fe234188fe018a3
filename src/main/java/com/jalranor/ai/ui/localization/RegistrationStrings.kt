/*
 * Groups twenty-nine read-only text values in one data class, so a full set can be passed around,
 * compared by value and varied with copy().
 */
package com.jalranor.ai.ui.localization

/**
 * Every parameter is a String with no default, so each instance must supply all twenty-nine
 * values.
 */
data class RegistrationStrings(
    val title: String,
    val subtitle: String,
    val tabEmail: String,
    val tabPhone: String,
    val fullNameLabel: String,
    val fullNamePlaceholder: String,
    val emailLabel: String,
    val emailPlaceholder: String,
    val invalidEmail: String,
    val phoneLabel: String,
    val phonePlaceholder: String,
    val invalidPhone: String,
    val passwordLabel: String,
    val passwordPlaceholder: String,
    val passwordRequirements: String,
    val passwordStrengthLabel: String,
    val strengthVeryWeak: String,
    val strengthWeak: String,
    val strengthMedium: String,
    val strengthStrong: String,
    val submitButton: String,
    val submittingButton: String,
    val termsPrefix: String,
    val termsLink: String,
    val andText: String,
    val privacyLink: String,
    val termsSuffix: String,
    val backToLogin: String,
    val clinicalAccountExistsError: String,
)
