/*
 * Gives each of three stress tiers a theme accent color and a matching background color, so
 * reporting items can be tinted just by carrying a tier.
 */
package com.jalranor.ai.ui.reporting

import androidx.compose.ui.graphics.Color
import com.jalranor.ai.ui.theme.jalranorAmber
import com.jalranor.ai.ui.theme.jalranorAmberBg
import com.jalranor.ai.ui.theme.jalranorNormalGreen
import com.jalranor.ai.ui.theme.jalranorWarningBg
import com.jalranor.ai.ui.theme.jalranorWarningOrange

/**
 * Stress severity tier with its accent color and translucent background fill.
 */
internal enum class StressTier(
    val color: Color,
    val backgroundColor: Color,
) {
    /**
     * Only tier whose background is derived in code: the green accent at 12% opacity rather than a
     * separate theme color.
     */
    NORMAL(
        color = jalranorNormalGreen,
        backgroundColor = jalranorNormalGreen.copy(alpha = 0.12f),
    ),
    /**
     * Takes its dedicated background color from the theme instead of an alpha copy of its accent.
     */
    MODERATELY_LOW(
        color = jalranorAmber,
        backgroundColor = jalranorAmberBg,
    ),
    MODERATELY_HIGH(
        color = jalranorWarningOrange,
        backgroundColor = jalranorWarningBg,
    ),
}
