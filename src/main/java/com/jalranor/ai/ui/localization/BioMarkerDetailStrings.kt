/*
 * Bundles the localized labels and section titles for a biomarker detail view.
 */
package com.jalranor.ai.ui.localization

/**
 * normalLabel builds its text from a caller-supplied String, while every other field is fixed
 * text.
 */
data class BioMarkerDetailStrings(
    val referenceRangeLabel: String,
    val normalLabel: (String) -> String,
    val aboveNormalLabel: String,
    val aboutTestTitle: String,
    val whatItMeansTitle: String,
    val recommendedActionTitle: String,
    val historyTitle: String,
    val notCheckedLabel: String,
)
