/*
 * Bundles seven immutable text labels; copy() can replace one label while keeping the others.
 */
package com.jalranor.ai.ui.localization

data class SmsVerificationStrings(
    val title: String,
    val viaSms: String,
    val changePhone: String,
    val changePhoneSheetTitle: String,
    val changePhoneSheetDescription: String,
    val phoneLabel: String,
    val updateButton: String
)
