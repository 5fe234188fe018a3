/*
 * Holds localized phone-login screen texts, including the email-login alternative and the prefixed
 * registration link.
 */
package com.jalranor.ai.ui.localization

data class PhoneLoginStrings(
    val title:          String,
    val subtitle:       String,
    val phoneLabel:     String,
    val continueButton: String,
    val or:             String,
    val loginWithEmail: String,
    val noAccountPrefix:String,
    val register:       String,
)
