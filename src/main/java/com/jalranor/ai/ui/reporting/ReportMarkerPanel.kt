/*
 * Same shape as LabResultMarkerPanel but holds ReportMarkerRow items; private to this file.
 */
package com.jalranor.ai.ui.reporting

private data class ReportMarkerPanel(
    val titleId: String,
    val titleEn: String,
    val summaryLabel: String,
    val isFlagged: Boolean,
    val markers: List<ReportMarkerRow>
)
