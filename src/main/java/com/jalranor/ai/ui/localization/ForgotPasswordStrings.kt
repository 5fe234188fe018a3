/*
 * Holds one language's texts for a password reset screen.
 */
package com.jalranor.ai.ui.localization

/**
 * successDialogMessage is a function rather than a fixed string, so the message can embed a string
 * the caller passes in.
 */
data class ForgotPasswordStrings(
    val title: String,
    val subtitle: String,
    val emailLabel: String,
    val invalidEmail: String,
    val submitButton: String,
    val submittingButton: String,
    val backToLogin: String,
    val successDialogTitle: String,
    val successDialogMessage: (String) -> String,
    val okButton: String
)
