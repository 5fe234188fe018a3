/*
 * Holds the immutable texts for an upload confirmation screen: a header, a question, detected-text
 * parts, two row labels and two button captions.
 */
package com.jalranor.ai.ui.localization

data class ConfirmationUploadStrings(
    val headerTitle: String,
    val question: String,
    val detectedTextPart1: String,
    val detectedTextSuffix: String,
    val labSourceRowLabel: String,
    val panelRowLabel: String,
    val confirmButton: String,
    val correctButton: String
)
