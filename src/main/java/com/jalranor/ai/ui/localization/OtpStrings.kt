/*
 * Holds localized texts for the code-entry screen: verify labels for idle and busy states, and
 * resend prompts.
 */
package com.jalranor.ai.ui.localization

data class OtpStrings(
    val emailTitle:           String,
    val codeSentTo:           String,
    val verifyButton:         String,
    val verifyingButton:      String,
    val resendPrefix:         String,
    val resendCountdownPrefix:String,
    val resendLink:           String,
)
