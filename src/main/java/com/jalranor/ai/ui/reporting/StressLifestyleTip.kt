/*
 * Holds one lifestyle tip as an icon paired with a title and description.
 */
package com.jalranor.ai.ui.reporting

import androidx.compose.ui.graphics.vector.ImageVector

internal data class StressLifestyleTip(
    val icon: ImageVector,
    val title: String,
    val description: String,
)
