/*
 * Holds a title and three filter labels for a report history list.
 */
package com.jalranor.ai.ui.localization

data class ReportHistoryStrings(
    val title: String,
    val filterAll: String,
    val filterLab: String,
    val filterAi: String,
)
