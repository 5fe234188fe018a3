/*
 * Same fields as LabResultMarkerRow, but a separate type, so instances of one never equal the
 * other.
 */
package com.jalranor.ai.ui.reporting

internal data class ReportMarkerRow(
    val shortName: String,
    val fullName: String,
    val value: String,
    val unit: String,
    val referenceRange: String,
    val statusLabel: String,
    val isNormal: Boolean
)
