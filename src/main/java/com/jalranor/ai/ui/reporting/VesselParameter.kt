/*
 * Describes one vessel measurement for display; unit, reference range and status may be null.
 */
package com.jalranor.ai.ui.reporting

internal data class VesselParameter(
    val label: String,
    val subLabel: String,
    val value: String,
    val unit: String?,
    val referenceRange: String?,
    val statusLabel: String?,
)
