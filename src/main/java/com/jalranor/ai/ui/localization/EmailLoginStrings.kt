/*
 * Groups every text of an email login screen in one data class, so each language supplies a full
 * set at once.
 */
package com.jalranor.ai.ui.localization

data class EmailLoginStrings(
    val welcomeBack: String,
    val emailLabel: String,
    val loginWithPhone: String,
    val passwordLabel: String,
    val forgotPassword: String,
    val loginButton: String,
    val loggingInButton: String,
    val fingerprintLogin: String,
    val showPassword: String,
    val hidePassword: String,
    val noAccountPrefix: String,
    val register: String
)
