/*
 * Holds lab result text; flaggedValuesCount turns a count into its label.
 */
package com.jalranor.ai.ui.localization

data class ResultLabStrings(
    val headerTitle: String,
    val flaggedValuesCount: (Int) -> String,
    val consultTitle: String,
    val consultTextPart1: String,
    val consultTextPart2: String,
)
