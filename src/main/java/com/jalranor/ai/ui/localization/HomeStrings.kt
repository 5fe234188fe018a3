/*
 * Bundles the home screen's localized texts into one immutable value.
 */
package com.jalranor.ai.ui.localization

/**
 * Equality checks the count-formatting function by reference, not by its output.
 */
data class HomeStrings(
    val greetingMorning:      String,
    val todaySummary:         String,
    val latestReportLabel:    String,
    val needsAttention:       String,
    val recentHistory:        String,
    val seeAll:               String,
    val attentionBannerText:  String,
    val healthTwinTitle:      String,
    val healthTwinSubtitle:   String,
    val uploadReportButton:   String,
    val flaggedValuesCount:   (Int) -> String,
)
