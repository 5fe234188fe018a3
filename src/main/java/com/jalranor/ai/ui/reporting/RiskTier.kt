package com.jalranor.ai.ui.reporting

import androidx.compose.ui.graphics.Color
import com.jalranor.ai.ui.theme.JalranorNormalGreen
import com.jalranor.ai.ui.theme.JalranorWarningBg
import com.jalranor.ai.ui.theme.JalranorWarningOrange

/**
 * Declaration order sets ordinal and compareTo, so reordering changes tier comparisons.
 */
enum class RiskTier(val color: Color, val backgroundColor: Color) {
    /**
     * Background is the same green at 12% alpha.
     */
    LOW(JalranorNormalGreen, JalranorNormalGreen.copy(alpha = 0.12f)),
    LOW_MODERATE(JalranorAmber, JalranorAmberBg),
    MODERATE_HIGH(JalranorWarningOrange, JalranorWarningBg)
}
