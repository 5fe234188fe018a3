/*
 * Filter choices: ALL plus one entry named after each ReportCategory value.
 */
package com.jalranor.ai.ui.reporting

enum class ReportFilter {
    ALL,
    LAB,
    AI
}
