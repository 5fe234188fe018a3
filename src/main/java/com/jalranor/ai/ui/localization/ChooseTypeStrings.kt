/*
 * Gathers the localized text for choosing a report type: three report cards, lab and AI sheets
 * with search placeholders, and a footer.
 */
package com.jalranor.ai.ui.localization

 /**
  * As a data class, two instances with identical strings compare equal, and copy() can override
  * single fields.
  */
 data class ChooseTypeStrings(
    val headerTitle: String,
    val subtitle: String,
    val labReportTitle: String,
    val labReportBadge: String,
    val labReportDescription: String,
    val aiReportTitle: String,
    val aiReportDescription: String,
    val imagingReportTitle: String,
    val imagingReportDescription: String,
    val labSheetTitle: String,
    val labSheetSearchPlaceholder: String,
    val labSourceSectionLabel: String,
    val panelSectionLabel: String,
    val aiSheetTitle: String,
    val aiSheetSearchPlaceholder: String,
    val skipDetectionFooter: String,
)
