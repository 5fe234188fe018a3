/*
 * The two kinds a history entry can be: LAB or AI_REPORT.
 */
package com.jalranor.ai.ui.home

internal enum class HistoryType {
    LAB,
    AI_REPORT
}
