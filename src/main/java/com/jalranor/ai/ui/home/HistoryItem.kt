/*
 * Immutable record of one history entry's display fields and its kind.
 */
package com.jalranor.ai.ui.home

internal data class HistoryItem(
    val title: String,
    val tag: String,
    val date: String,
    val flagCount: Int,
    val type: HistoryType
)
