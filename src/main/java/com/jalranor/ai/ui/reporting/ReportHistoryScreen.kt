/*
 * Shows the report list with a row of pills that narrows it to lab or AI reports. The screen keeps
 * one piece of state, the chosen filter. On each recomposition it derives the visible list from
 * the fixed entries and draws every entry with the ReportCard and bottom bar shared with the home
 * screen. Filter and category are separate enums. Small mapping functions join them, and their
 * exhaustive whens keep every case covered; all labels come from the localised report-history
 * strings.
 */
package com.jalranor.ai.ui.reporting

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalranor.ai.ui.home.BottomBarTab
import com.jalranor.ai.ui.home.JalranorBottomBar
import com.jalranor.ai.ui.home.ReportCard
import com.jalranor.ai.ui.localization.LocalStrings
import com.jalranor.ai.ui.localization.ReportHistoryStrings
import com.jalranor.ai.ui.theme.JalranorAITheme
import com.jalranor.ai.ui.theme.jalranorBackground
import com.jalranor.ai.ui.theme.jalranorDivider
import com.jalranor.ai.ui.theme.jalranorNavy
import com.jalranor.ai.ui.theme.jalranorSurface
import com.jalranor.ai.ui.theme.jalranorTeal
import com.jalranor.ai.ui.theme.jalranorTextPrimary

/**
 * Report list with the All / Lab / AI filter. The upload tab of the bottom bar and the add button
 * both call [onAddReport], since adding a report is what the upload tab does.
 */
@Composable
fun ReportHistoryScreen(
    modifier: Modifier = Modifier,
    onAddReport: () -> Unit = {},
    onNavigateToHome: () -> Unit = {},
    onNavigateToProfile: () -> Unit = {},
) {
    // Reading LocalStrings here recomposes the screen when the language changes.
    val appStrings = LocalStrings.current
    val strings = appStrings.reportHistory
    // An enum is Serializable, so rememberSaveable keeps the chosen filter across rotation.
    var filter by rememberSaveable { mutableStateOf(ReportFilter.ALL) }
    // No report source exists yet, so the list is this screen's own fixed entries. Dates and
    // attention labels come from the localised strings, so they are rebuilt on a language change.
    val reports = remember(appStrings) {
        // The home section's flaggedValuesCount formats each pill, so a count reads the same on
        // both screens. Entries with nothing flagged pass null and show no pill.
        sampleReports(appStrings.common.monthNames, appStrings.home.flaggedValuesCount)
    }
    // ALL maps to no category and keeps every entry.
    val category = filter.category()
    // Runs on every recomposition. Example: with filter LAB the category is LAB, so Fungsi Hati
    // and Darah Lengkap remain; with AI the other two remain; with ALL all four stay.
    val visibleReports = reports.filter { category == null || it.category == category }

    // The layout stacks the top bar, the pill row, the weighted list and the bottom bar, from top
    // to bottom.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(jalranorBackground),
    ) {
        // Top bar with the add-report button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(jalranorNavy)
                .statusBarsPadding()
                .padding(start = 20.dp, end = 12.dp, top = 10.dp, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title fill the row, so the add button sits at the right edge.
            Text(
                text = strings.title,
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
            // The teal container matches the home screen's upload button, the other way into the
            // same flow.
            IconButton(
                onClick = onAddReport,
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = jalranorTeal,
                    contentColor = jalranorNavy,
                ),
            ) {
                // The icon has no text of its own, so it borrows the home screen's upload-button
                // text as its spoken description.
                Icon(imageVector = Icons.Filled.Add, contentDescription = appStrings.home.uploadReportButton)
            }
        }

        // spacedBy puts 8dp between the pills, and each pill stays as wide as its text instead of
        // filling the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // entries follows the enum's declared order, so the pills appear in that order. A tap
            // replaces the saved filter, which recomputes the visible list.
            ReportFilter.entries.forEach { option ->
                FilterPill(
                    text = option.label(strings),
                    selected = option == filter,
                    onClick = { filter = option },
                )
            }
        }

        // weight(1f) gives the list the space between the pill row and the bottom bar. The lazy
        // column composes only the cards on screen. The bottom padding keeps the last card clear
        // of the bar, and there is no top padding because the pill row already has some.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Items have no keys, so when the filter changes the cards are matched to entries by
            // position.
            items(visibleReports) { report ->
                ReportCard(
                    title = report.title,
                    subtitle = "${report.category.label(strings)} · ${report.date}",
                    isLab = report.category == ReportCategory.LAB,
                    attentionLabel = report.attentionLabel,
                )
            }
        }

        // The history tab is marked selected and gets no lambda, so tapping it while on this
        // screen does nothing.
        JalranorBottomBar(
            selectedTab = BottomBarTab.HISTORY,
            onHomeClick = onNavigateToHome,
            onUploadClick = onAddReport,
            onProfileClick = onNavigateToProfile,
        )
    }
}

/** The selected pill is navy; the others are white with a divider outline. */
@Composable
private fun FilterPill(text: String, selected: Boolean, onClick: () -> Unit) {
    // The clip comes before background and border, so both follow the circle. clickable comes
    // before padding, so the whole pill is the touch target. A selected pill has a navy outline on
    // a navy fill, so its border blends in.
    Text(
        text = text,
        modifier = Modifier
            .clip(CircleShape)
            .background(if (selected) jalranorNavy else jalranorSurface)
            .border(1.dp, if (selected) jalranorNavy else jalranorDivider, CircleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = if (selected) Color.White else jalranorTextPrimary,
        fontSize = 14.sp,
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}

/** The when has no else branch, so a new filter will not compile until it is mapped here. */
private fun ReportFilter.category(): ReportCategory? = when (this) {
    ReportFilter.ALL -> null
    ReportFilter.LAB -> ReportCategory.LAB
    ReportFilter.AI -> ReportCategory.AI
}

/**
 * Gives each pill its localised text. There is no else branch either, so a new filter needs a text
 * here as well.
 */
private fun ReportFilter.label(strings: ReportHistoryStrings): String = when (this) {
    ReportFilter.ALL -> strings.filterAll
    ReportFilter.LAB -> strings.filterLab
    ReportFilter.AI -> strings.filterAi
}

/** Rows reuse the filter labels ("Lab Report", "AI Report") as their category text. */
private fun ReportCategory.label(strings: ReportHistoryStrings): String = when (this) {
    ReportCategory.LAB -> strings.filterLab
    ReportCategory.AI -> strings.filterAi
}

/**
 * Fixed entries in the style of ProcessingLaporanScreen's default labels, with both categories so
 * every filter shows something. Month indices are zero-based (4 = May, 3 = April).
 */
private fun sampleReports(
    monthNames: List<String>,
    flaggedValuesCount: (Int) -> String,
): List<HistoryReportItem> = listOf(
    HistoryReportItem("Fungsi Hati", ReportCategory.LAB, "12 ${monthNames[4]} 2025", flaggedValuesCount(2)),
    HistoryReportItem("Pemeriksaan Fundus", ReportCategory.AI, "3 ${monthNames[4]} 2025", null),
    HistoryReportItem("Ketahanan Stres", ReportCategory.AI, "28 ${monthNames[3]} 2025", flaggedValuesCount(1)),
    HistoryReportItem("Darah Lengkap", ReportCategory.LAB, "21 ${monthNames[3]} 2025", null),
)

/**
 * Renders with no-op callbacks, starting on the All filter, the initial value of the saved state.
 */
@Preview
@Composable
private fun ReportHistoryScreenPreview() {
    JalranorAITheme {
        ReportHistoryScreen()
    }
}
