/*
 * Renders a horizontal row of pill-shaped chips, one for each AppLanguage entry, and highlights
 * the chip matching the selected language. LanguageSelector holds no state of its own: the caller
 * passes in the selection and receives taps through onSelect. Each tap reports that chip's
 * language, and the caller must pass a new selected value for the highlight to move.
 */
package com.jalranor.ai.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalranor.ai.ui.localization.AppLanguage
import com.jalranor.ai.ui.theme.jalranorDivider
import com.jalranor.ai.ui.theme.jalranorTeal
import com.jalranor.ai.ui.theme.jalranorTealTint
import com.jalranor.ai.ui.theme.jalranorTextSecondary

/**
 * Horizontal chip group for selecting interface language.
 */
@Composable
fun LanguageSelector(
    selected: AppLanguage,
    onSelect: (AppLanguage) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Chips follow the declaration order of AppLanguage.entries, and the index is used only to
        // put an 8 dp gap between chips, never before the first one.
        for ((index, lang) in AppLanguage.entries.withIndex()) {
            if (index > 0) Spacer(Modifier.width(8.dp))
            val isSelected = lang == selected
            // The click lambda is remembered per language and per onSelect, so each chip keeps the
            // same lambda across recompositions until the caller's callback changes.
            val onChipClick = remember(lang, onSelect) { { onSelect(lang) } }
            LanguageOption(
                language = lang,
                isSelected = isSelected,
                onClick = onChipClick
            )
        }
    }
}

/**
 * Draws one chip: a teal tint and teal border when selected, otherwise a transparent background
 * with a divider-coloured border.
 */
@Composable
private fun LanguageOption(
    language: AppLanguage,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val bg = if (isSelected) jalranorTealTint else Color.Transparent
    val border = if (isSelected) jalranorTeal else jalranorDivider

    // RoundedCornerShape(50) means 50 percent corners, which gives a pill. Clipping before
    // background and clickable keeps the tint and the touch ripple inside that pill, and padding
    // comes last so the padded area also responds to taps.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .background(bg)
            .border(1.dp, border, RoundedCornerShape(50))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = language.flagEmoji,
            fontSize = 16.sp
        )
        Spacer(Modifier.width(6.dp))
        // Selection also changes the label's colour and weight, not only the chip's background and
        // border.
        Text(
            text = language.displayName,
            color = if (isSelected) jalranorTeal else jalranorTextSecondary,
            fontSize = 13.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
    }
}
