/*
 * Three risk tiers, each carrying a foreground and a background theme color for Compose UI.
 */
package com.jalranor.ai.ui.reporting

import androidx.compose.ui.graphics.Color
import com.jalranor.ai.ui.theme.jalranorAmber
import com.jalranor.ai.ui.theme.jalranorAmberBg
import com.jalranor.ai.ui.theme.jalranorNormalGreen
import com.jalranor.ai.ui.theme.jalranorWarningBg
import com.jalranor.ai.ui.theme.jalranorWarningOrange

/**
 * Declaration order sets ordinal and compareTo, so LOW < LOW_MODERATE < MODERATE_HIGH.
 */
enum class RiskTier(val color: Color, val backgroundColor: Color) {
    /**
     * The background is the same green copied at 12% alpha, while the other tiers use separate
     * theme background colors.
     */
    LOW(jalranorNormalGreen, jalranorNormalGreen.copy(alpha = 0.12f)),
    LOW_MODERATE(jalranorAmber, jalranorAmberBg),
    MODERATE_HIGH(jalranorWarningOrange, jalranorWarningBg)
}
