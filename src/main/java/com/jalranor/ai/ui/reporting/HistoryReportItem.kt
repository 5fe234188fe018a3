package com.jalranor.ai.ui.reporting

/**
 * One row of the report history; attentionLabel may be null.
 */
internal data class HistoryReportItem(
    val title: String,
    val category: ReportCategory,
    val date: String,
    val attentionLabel: String?
)
