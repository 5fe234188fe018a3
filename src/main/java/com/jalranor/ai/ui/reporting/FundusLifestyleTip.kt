/*
 * File-private holder pairing an ImageVector icon with title and description strings.
 */
package com.jalranor.ai.ui.reporting

import androidx.compose.ui.graphics.vector.ImageVector

private data class FundusLifestyleTip(
    val icon: ImageVector,
    val title: String,
    val description: String
)
