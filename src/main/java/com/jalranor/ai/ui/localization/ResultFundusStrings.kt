/*
 * Holds the fixed display strings for a fundus result view; none of them take parameters.
 */
package com.jalranor.ai.ui.localization

data class ResultFundusStrings(
    val headerTitle: String,
    val examTag: String,
    val riskScoreTitle: String,
    val findingsTitle: String,
    val vesselParamsLabel: String,
    val consultTitle: String,
    val lifestyleTitle: String,
)
