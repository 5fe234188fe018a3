/*
 * One marker's display fields; the value and reference range are plain strings, so nothing here
 * compares numbers.
 */
package com.jalranor.ai.ui.reporting

internal data class LabResultMarkerRow(
    val shortName: String,
    val fullName: String,
    val value: String,
    val unit: String,
    val referenceRange: String,
    val statusLabel: String,
    val isNormal: Boolean
)
