/*
 * Draws the home tab and the pieces the other tabs reuse. HomeScreen reads the current localised
 * strings and builds its fixed history list. It then lays out a navy greeting bar, a scrolling
 * middle with the upload button and recent report cards, and the shared bottom bar. Every tap goes
 * up through the navigation lambdas it receives, and the only thing it remembers is that list.
 * ReportCard and JalranorBottomBar are internal so the history screen can draw the same cards and
 * bar, with each screen naming its own tab as selected.
 */
package com.jalranor.ai.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Science
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalranor.ai.ui.localization.LocalStrings
import com.jalranor.ai.ui.theme.JalranorAITheme
import com.jalranor.ai.ui.theme.jalranorBackground
import com.jalranor.ai.ui.theme.jalranorDeepTeal
import com.jalranor.ai.ui.theme.jalranorDivider
import com.jalranor.ai.ui.theme.jalranorNavy
import com.jalranor.ai.ui.theme.jalranorSurface
import com.jalranor.ai.ui.theme.jalranorTeal
import com.jalranor.ai.ui.theme.jalranorTealTint
import com.jalranor.ai.ui.theme.jalranorTextPrimary
import com.jalranor.ai.ui.theme.jalranorTextSecondary
import com.jalranor.ai.ui.theme.jalranorWarningBg
import com.jalranor.ai.ui.theme.jalranorWarningOrange

/**
 * Home tab: greeting, the upload shortcut and the most recent reports. Every callback defaults to
 * a no-op so the screen renders on its own, as the preview does.
 */
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    userName: String = "",
    onNavigateToUpload: () -> Unit = {},
    onNavigateToHistory: () -> Unit = {},
    onNavigateToProfile: () -> Unit = {},
) {
    // LocalStrings is a composition local, so a language switch higher in the tree recomposes this
    // screen with the new texts.
    val appStrings = LocalStrings.current
    // Most texts come from the home section; the month names and bottom-bar labels are read from
    // other sections of the same strings object.
    val strings = appStrings.home
    // No report source exists yet, so the list is this screen's own fixed entries. It is rebuilt
    // only when the language changes, because the dates use the localised month names.
    val history = remember(appStrings) { sampleHistory(appStrings.common.monthNames) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(jalranorBackground),
    ) {
        // Top bar with the greeting
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(jalranorNavy)
                .statusBarsPadding()
                .padding(horizontal = 20.dp, vertical = 16.dp),
        ) {
            // With the default empty userName, this line ends in the comma and a trailing space.
            Text(
                text = "${strings.greetingMorning}, $userName",
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(4.dp))
            // White at 0.8 alpha lets the navy show through, so the summary reads as a paler
            // second line under the greeting.
            Text(
                text = strings.todaySummary,
                color = Color.White.copy(alpha = 0.8f),
                fontSize = 15.sp,
            )
        }

        // weight(1f) lets the content scroll between the fixed top bar and the bottom bar.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
        ) {
            Spacer(Modifier.height(20.dp))
            // This button and the bottom bar's upload tab both call onNavigateToUpload, so they
            // always lead to the same place.
            Button(
                onClick = onNavigateToUpload,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = jalranorTeal,
                    contentColor = jalranorNavy,
                ),
            ) {
                // No description is needed, because the button's own text already names the action
                // for accessibility.
                Icon(
                    imageVector = Icons.Filled.CloudUpload,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                )
                Spacer(Modifier.width(10.dp))
                Text(text = strings.uploadReportButton, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            }

            Spacer(Modifier.height(28.dp))
            // SpaceBetween pushes the heading to the left edge and the see-all link to the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = strings.recentHistory,
                    color = jalranorTextPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The clip comes before clickable, so the touch ripple stays inside the 4dp
                // rounded corners. The link calls the same lambda as the bottom bar's history tab.
                Text(
                    text = strings.seeAll,
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onNavigateToHistory),
                    color = jalranorTeal,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            Spacer(Modifier.height(12.dp))
            // Example: the first entry has flagCount 2, so takeIf keeps 2 and
            // flaggedValuesCount(2) becomes its pill text. The second has 0, so takeIf yields null
            // and no pill appears. Each subtitle joins tag and date with a middle dot, such as
            // "Bio Medika · 12 <month> 2025". All entries are composed at once, since this is a
            // plain Column rather than a lazy list.
            history.forEach { item ->
                // Only reports with flagged values get the pill; zero shows nothing.
                ReportCard(
                    title = item.title,
                    subtitle = "${item.tag} · ${item.date}",
                    isLab = item.type == HistoryType.LAB,
                    attentionLabel = item.flagCount.takeIf { it > 0 }?.let(strings.flaggedValuesCount),
                )
                // The spacer follows every card, including the last, so the 14dp spacer below adds
                // to it at the end.
                Spacer(Modifier.height(10.dp))
            }
            Spacer(Modifier.height(14.dp))
        }

        // Placed after the weighted column, so the bar stays pinned at the bottom while the
        // reports scroll, with the home tab marked selected.
        JalranorBottomBar(
            selectedTab = BottomBarTab.HOME,
            onUploadClick = onNavigateToUpload,
            onHistoryClick = onNavigateToHistory,
            onProfileClick = onNavigateToProfile,
        )
    }
}

/**
 * One report card, shared by home and history: an icon for lab or AI reports, the title, a
 * "source · date" line and, when something needs attention, an orange pill.
 */
@Composable
internal fun ReportCard(title: String, subtitle: String, isLab: Boolean, attentionLabel: String?) {
    // A 1dp shadow lifts the card slightly off the screen background.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = jalranorSurface,
        shadowElevation = 1.dp,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 44dp rounded tile in the teal tint holds the 22dp type icon, centred.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(jalranorTealTint),
                contentAlignment = Alignment.Center,
            ) {
                // Decorative: the title already says what kind of report this is.
                Icon(
                    imageVector = if (isLab) Icons.Outlined.Science else Icons.Filled.AutoAwesome,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = jalranorDeepTeal,
                )
            }
            Spacer(Modifier.width(14.dp))
            // weight(1f) gives the text column the width left after the icon, so a long title is
            // cut at the card edge instead of widening the row.
            Column(modifier = Modifier.weight(1f)) {
                // One line with an ellipsis keeps the title's height the same on every card,
                // whatever its length.
                Text(
                    text = title,
                    color = jalranorTextPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.height(2.dp))
                // The subtitle has no line limit, so a long one wraps onto further lines.
                Text(
                    text = subtitle,
                    color = jalranorTextSecondary,
                    fontSize = 14.sp,
                )
                // A null label means nothing needs attention, so no pill is shown.
                attentionLabel?.let { label ->
                    Spacer(Modifier.height(6.dp))
                    // The clip comes before background, so the warning colour fills only the
                    // rounded pill; the padding after it sits inside the coloured area.
                    Text(
                        text = label,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(jalranorWarningBg)
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        color = jalranorWarningOrange,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/**
 * The app's four main tabs, in bar order. Each screen passes its own tab as selected.
 */
internal enum class BottomBarTab { HOME, UPLOAD, HISTORY, PROFILE }

/**
 * Shared bottom bar of Home, Upload, History and Profile. Each screen passes its own tab as
 * [selectedTab] and the navigation lambdas it has for the others; a screen has no lambda for its
 * own tab, so that one stays at the default no-op. Labels are visible text, so each item can be
 * found and clicked by its label.
 */
@Composable
internal fun JalranorBottomBar(
    selectedTab: BottomBarTab,
    modifier: Modifier = Modifier,
    onHomeClick: () -> Unit = {},
    onUploadClick: () -> Unit = {},
    onHistoryClick: () -> Unit = {},
    onProfileClick: () -> Unit = {},
) {
    // Labels come from the bottomBar section, so they follow the chosen language like the rest of
    // the screen.
    val strings = LocalStrings.current.bottomBar
    // The outer column gives the divider and the items one shared surface colour.
    Column(modifier = modifier.fillMaxWidth().background(jalranorSurface)) {
        // A 1dp divider line separates the bar from the content above it.
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(jalranorDivider),
        )
        // navigationBarsPadding sits inside the white background, so the bar's colour extends
        // under the system navigation bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 8.dp, vertical = 6.dp),
        ) {
            // Each item compares its own tab with selectedTab, so exactly one item is highlighted.
            // The call order here sets the left-to-right order, which matches the enum.
            BottomBarItem(strings.home, Icons.Filled.Home, selectedTab == BottomBarTab.HOME, onHomeClick)
            BottomBarItem(strings.upload, Icons.Filled.CloudUpload, selectedTab == BottomBarTab.UPLOAD, onUploadClick)
            BottomBarItem(strings.history, Icons.Filled.History, selectedTab == BottomBarTab.HISTORY, onHistoryClick)
            BottomBarItem(strings.profile, Icons.Filled.Person, selectedTab == BottomBarTab.PROFILE, onProfileClick)
        }
    }
}

/**
 * One equal-width tab in the bottom bar, showing its icon above its label. Both are teal when
 * selected and in the secondary text colour otherwise, and the label turns bold when selected.
 */
@Composable
private fun RowScope.BottomBarItem(
    label: String,
    icon: ImageVector,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // One tint serves both the icon and the label, so they always change colour together.
    val tint = if (isSelected) jalranorTeal else jalranorTextSecondary
    // weight(1f) gives the four items equal widths. The clip comes before clickable, so the ripple
    // is rounded. The selected flag and Role.Tab let accessibility services announce the item as a
    // selected or unselected tab. The padding comes after clickable, so the whole padded area
    // responds to taps.
    Column(
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(12.dp))
            .semantics { selected = isSelected }
            .clickable(role = Role.Tab, onClick = onClick)
            .padding(vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The label below names the item, so the icon needs no description of its own.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = tint)
        Spacer(Modifier.height(2.dp))
        // The label's weight follows the selection as well, so the chosen tab stands out even
        // without colour.
        Text(
            text = label,
            color = tint,
            fontSize = 12.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

/**
 * Fixed entries in the style of ProcessingLaporanScreen's default labels. Month indices are
 * zero-based into the twelve localised month names (4 = May, 3 = April).
 */
private fun sampleHistory(monthNames: List<String>): List<HistoryItem> = listOf(
    HistoryItem("Fungsi Hati", "Bio Medika", "12 ${monthNames[4]} 2025", 2, HistoryType.LAB),
    HistoryItem("Pemeriksaan Fundus", "Jalranor AI", "3 ${monthNames[4]} 2025", 0, HistoryType.AI_REPORT),
    HistoryItem("Ketahanan Stres", "Jalranor AI", "28 ${monthNames[3]} 2025", 1, HistoryType.AI_REPORT),
)

/**
 * Renders with a sample name while every navigation lambda keeps its no-op default.
 */
@Preview
@Composable
private fun HomeScreenPreview() {
    JalranorAITheme {
        HomeScreen(userName = "Budi")
    }
}
