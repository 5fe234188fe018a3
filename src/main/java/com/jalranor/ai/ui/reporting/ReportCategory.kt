/*
 * Two categories, each carrying a short lowercase string code.
 */
package com.jalranor.ai.ui.reporting

enum class ReportCategory(val code: String) {
    LAB("lab"),
    AI("ai")
}
