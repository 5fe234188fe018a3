package com.jalranor.ai.ui.reporting

/**
 * Visible only inside this file; attentionLabel may be null.
 */
private data class HistoryReportItem(
    val title: String,
    val category: ReportCategory,
    val date: String,
    val attentionLabel: String?
)
