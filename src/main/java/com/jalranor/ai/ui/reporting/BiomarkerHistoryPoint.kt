/*
 * Plain immutable holder for one history point; only value, unit and statusLabel may be null.
 */
package com.jalranor.ai.ui.reporting

internal data class BiomarkerHistoryPoint(
    val period: String,
    val sourceLabel: String,
    val value: String?,
    val unit: String?,
    val statusLabel: String?,
    val isCurrent: Boolean
)
