/*
 * Draws the profile tab as a fixed navy header, a weighted scrolling body holding an account card
 * and a logout row, and the bottom bar pinned below them. One saveable flag, showLogoutDialog,
 * links the row to the AlertDialog composed after the Column: the row only sets the flag, and
 * cancel, dismiss and confirm all clear it. Text comes from LocalStrings, mostly from its setting
 * group, with the cancel label taken from the common group. SectionLabel gives both section
 * headings one style, and the preview renders the screen with sample data inside the app theme.
 */
package com.jalranor.ai.ui.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalranor.ai.ui.home.BottomBarTab
import com.jalranor.ai.ui.home.JalranorBottomBar
import com.jalranor.ai.ui.localization.LocalStrings
import com.jalranor.ai.ui.theme.JalranorAITheme
import com.jalranor.ai.ui.theme.jalranorBackground
import com.jalranor.ai.ui.theme.jalranorCriticalRed
import com.jalranor.ai.ui.theme.jalranorDeepTeal
import com.jalranor.ai.ui.theme.jalranorNavy
import com.jalranor.ai.ui.theme.jalranorSurface
import com.jalranor.ai.ui.theme.jalranorTealTint
import com.jalranor.ai.ui.theme.jalranorTextPrimary
import com.jalranor.ai.ui.theme.jalranorTextSecondary

/**
 * Profile tab: the signed-in user's name and email, and logout behind a confirmation dialog. Only
 * rows with an action in the app are shown. The caller's [onLogOutClick] signs out and clears the
 * stored session, after which JalranorApp shows the login flow; this screen does not navigate.
 */
@Composable
fun SettingScreen(
    modifier: Modifier = Modifier,
    userName: String = "",
    email: String = "",
    onLogOutClick: () -> Unit = {},
    onNavigateToHome: () -> Unit = {},
    onNavigateToUpload: () -> Unit = {},
    onNavigateToHistory: () -> Unit = {},
) {
    // The whole string set is kept, not just its setting group, because the dialog's cancel button
    // reads common.cancel.
    val appStrings = LocalStrings.current
    val strings = appStrings.setting
    // Saveable, so an open dialog stays open across rotation.
    var showLogoutDialog by rememberSaveable { mutableStateOf(false) }

    // Three stacked children: header, scrolling body and bottom bar; fillMaxSize gives the body's
    // weight a full screen height to share out.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(jalranorBackground),
    ) {
        // Top bar
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(jalranorNavy)
                .statusBarsPadding()
                .padding(horizontal = 20.dp, vertical = 16.dp),
        ) {
            // White bold title on the navy bar; background comes before statusBarsPadding, so the
            // navy also fills behind the status bar while the title sits below it.
            Text(
                text = strings.headerTitle,
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // weight(1f) gives this body all the height left after the header and bottom bar, so only
        // it scrolls and the bar stays on screen however tall the content grows; the padding comes
        // after verticalScroll, so it insets the scrolled content rather than the viewport.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
        ) {
            Spacer(Modifier.height(24.dp))
            SectionLabel(strings.personalInfoSection)
            Spacer(Modifier.height(8.dp))
            // The account card has no click handler: the name and contact are display only.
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
                    // Initial avatar; a blank name leaves the circle empty.
                    Box(
                        modifier = Modifier
                            .size(52.dp)
                            .clip(CircleShape)
                            .background(jalranorTealTint),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Worked example: "  ab " trims to "ab", take(1) gives "a" and uppercase
                        // gives "A"; an empty or blank name gives "".
                        Text(
                            text = userName.trim().take(1).uppercase(),
                            color = jalranorDeepTeal,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                    Spacer(Modifier.width(14.dp))
                    // weight(1f) hands this column the row width left after the 52dp avatar and
                    // the 14dp gap, which is what lets the ellipsis below cut long text instead of
                    // pushing it past the card.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = strings.fullNameRow,
                            color = jalranorTextSecondary,
                            fontSize = 13.sp,
                        )
                        // One line with an ellipsis, so a long name is cut short instead of
                        // wrapping and making the card taller.
                        Text(
                            text = userName,
                            color = jalranorTextPrimary,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // Phone logins store the number here, so this line is not always an
                        // address.
                        Text(
                            text = email,
                            color = jalranorTextSecondary,
                            fontSize = 14.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }

            Spacer(Modifier.height(28.dp))
            SectionLabel(strings.dangerSection)
            // The card below clips before clickable so the press ripple stays inside its rounded
            // corners, and it passes the same shape to Surface so the background and shadow follow
            // those corners too.
            Spacer(Modifier.height(8.dp))
            // The row only opens the dialog; logging out happens on confirm.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { showLogoutDialog = true },
                shape = RoundedCornerShape(16.dp),
                color = jalranorSurface,
                shadowElevation = 1.dp,
            ) {
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Decorative: contentDescription is null because the label beside it already
                    // names the action for screen readers.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.Logout,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = jalranorCriticalRed,
                    )
                    Spacer(Modifier.width(14.dp))
                    // Same red as the icon; this string is also the dialog's confirm label.
                    Text(
                        text = strings.logoutLabel,
                        color = jalranorCriticalRed,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            // Bottom gap so the last card does not sit flush against the end of the scroll.
            Spacer(Modifier.height(24.dp))
        }

        // Outside the scrolling body, so it stays visible; PROFILE is marked selected, and only
        // the other three tabs get handlers.
        JalranorBottomBar(
            selectedTab = BottomBarTab.PROFILE,
            onHomeClick = onNavigateToHome,
            onUploadClick = onNavigateToUpload,
            onHistoryClick = onNavigateToHistory,
        )
    }

    // The dialog closes before the callback, so a second tap cannot log out twice. The strings
    // have no separate confirm text, so the confirm button reuses the logout label.
    if (showLogoutDialog) {
        // Composed after the Column, so it draws in its own window over the whole screen;
        // onDismissRequest handles back presses and taps outside, and both close the dialog
        // without logging out.
        AlertDialog(
            onDismissRequest = { showLogoutDialog = false },
            title = { Text(text = strings.logoutDialogTitle) },
            text = { Text(text = strings.logoutDialogMessage) },
            confirmButton = {
                TextButton(
                    onClick = {
                        showLogoutDialog = false
                        onLogOutClick()
                    },
                ) {
                    Text(text = strings.logoutLabel, color = jalranorCriticalRed, fontWeight = FontWeight.Bold)
                }
            },
            dismissButton = {
                TextButton(onClick = { showLogoutDialog = false }) {
                    // Cancel only clears the flag; onLogOutClick is never called on this path.
                    Text(text = appStrings.common.cancel, color = jalranorTextSecondary)
                }
            },
            containerColor = jalranorSurface,
        )
    }
}

/**
 * Shared heading style for the two sections: the same secondary colour and 13sp as the name label,
 * but bold.
 */
@Composable
private fun SectionLabel(text: String) {
    Text(
        text = text,
        color = jalranorTextSecondary,
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Sample data fills the card; the callbacks stay as the empty defaults, so taps in the preview
 * only change the dialog flag.
 */
@Preview
@Composable
private fun SettingScreenPreview() {
    // The theme supplies the Material defaults that are not overridden here, such as the dialog's
    // text colours.
    JalranorAITheme {
        SettingScreen(userName = "Budi", email = "budi@mail.example")
    }
}
