/*
 * Private item that stores a tier next to an integer score; nothing here computes the tier.
 */
package com.jalranor.ai.ui.reporting

private data class RetinaScoreItem(
    val title: String,
    val score: Int,
    val tier: RiskTier,
    val riskLabel: String,
    val description: String
)
