/*
 * Bundles one sub-score's title, integer score, stress tier and display strings.
 */
package com.jalranor.ai.ui.reporting

internal data class SubScoreItem(
    val title: String,
    val score: Int,
    val tier: StressTier,
    val statusLabel: String,
    val percentileText: String,
)
