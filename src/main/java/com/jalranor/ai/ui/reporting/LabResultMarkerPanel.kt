/*
 * Private to this file: two titles, a summary label, a flag and a list of marker rows.
 */
package com.jalranor.ai.ui.reporting

private data class LabResultMarkerPanel(
    val titleId: String,
    val titleEn: String,
    val summaryLabel: String,
    val isFlagged: Boolean,
    val markers: List<LabResultMarkerRow>
)
