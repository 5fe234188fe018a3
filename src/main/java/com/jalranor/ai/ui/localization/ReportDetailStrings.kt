/*
 * Holds the text for a report detail view; flaggedValuesCount builds its label from a count.
 */
package com.jalranor.ai.ui.localization

data class ReportDetailStrings(
    val headerTitle: String,
    val archiveTag: String,
    val flaggedValuesCount: (Int) -> String,
    val consultDoctorTitle: String,
    val consultTextPart1: String,
    val consultTextPart2: String,
    val archiveReadOnlyNote: String,
)
