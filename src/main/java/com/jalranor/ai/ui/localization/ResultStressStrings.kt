/*
 * Bundles five text labels into one immutable value, compared by content.
 */
package com.jalranor.ai.ui.localization

data class ResultStressStrings(
    val headerTitle: String,
    val mainScoreLabel: String,
    val attentionPointsTitle: String,
    val consultTitle: String,
    val lifestyleTitle: String
)
