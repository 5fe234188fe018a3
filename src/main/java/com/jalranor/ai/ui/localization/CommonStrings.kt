/*
 * Groups shared interface texts as immutable string properties, plus a list of month names.
 */
package com.jalranor.ai.ui.localization

/**
 * As a data class, instances with equal texts compare equal, and copy() can swap individual
 * labels.
 */
data class CommonStrings(
    val back: String,
    val cancel: String,
    val skip: String,
    val close: String,
    val comingSoonBadge: String,
    val aiSummaryTitle: String,
    val educationalDisclaimer: String,
    val findDoctorButton: String,
    val saveToHealthTwin: String,
    val exportPdf: String,
    val share: String,
    val referencePrefix: String,
    val defaultUserName: String,
    val monthNames: List<String>
)
