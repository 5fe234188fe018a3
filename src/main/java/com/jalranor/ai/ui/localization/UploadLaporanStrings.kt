/*
 * Bundles nine text values for a screen that takes a photo or picks a file, shows the chosen file
 * and starts analysis.
 */
package com.jalranor.ai.ui.localization

data class UploadLaporanStrings(
    val headerTitle: String,
    val changeSelectionLabel: String,
    val takePhotoTitle: String,
    val takePhotoDescription: String,
    val pickFileLabel: String,
    val fileHint: String,
    val selectedFileLabel: String,
    val removeFileDescription: String,
    val analyzeButton: String
)
