/*
 * Turns a camera capture or a picked document into a file name, then hands off to the processing
 * screen. Both activity-result launchers write only selectedFileName, and that one value drives
 * the rest: null hides the selected-file card and disables Analyze, while a name shows the card
 * and enables the button. Analyze sets isAnalyzing, and the next composition returns early with
 * ProcessingLaporanScreen in place of the form; the processing screen's completion goes to
 * onNavigateToHistory. photoFileName and displayNameOf produce the names, and UploadOptionCard
 * draws both source cards.
 */
package com.jalranor.ai.ui.upload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.UploadFile
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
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
import com.jalranor.ai.ui.theme.jalranorDeepTeal
import com.jalranor.ai.ui.theme.jalranorNavy
import com.jalranor.ai.ui.theme.jalranorSurface
import com.jalranor.ai.ui.theme.jalranorTeal
import com.jalranor.ai.ui.theme.jalranorTealTint
import com.jalranor.ai.ui.theme.jalranorTextPrimary
import com.jalranor.ai.ui.theme.jalranorTextSecondary
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lets the user take a photo or pick a file, then shows [ProcessingLaporanScreen] in place of the
 * form. Only the chosen file's name is kept: no upload source exists yet, so nothing reads the
 * photo or file contents.
 */
@Composable
fun UploadLaporanScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onNavigateToHome: () -> Unit = {},
    onNavigateToHistory: () -> Unit = {},
    onNavigateToProfile: () -> Unit = {},
) {
    // The full set is kept for the common back label; everything else comes from the uploadLaporan
    // group.
    val appStrings = LocalStrings.current
    val strings = appStrings.uploadLaporan
    // Captured here because the pick callback runs outside composition and needs a ContentResolver
    // for displayNameOf.
    val context = LocalContext.current
    // Both survive rotation. Null means no file is chosen, which keeps Analyze disabled.
    var selectedFileName by rememberSaveable { mutableStateOf<String?>(null) }
    var isAnalyzing by rememberSaveable { mutableStateOf(false) }

    // The preview bitmap has no file name of its own, so it gets a timestamped one. A cancelled
    // capture returns null and leaves the current selection unchanged.
    val takePhotoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicturePreview(),
    ) { bitmap ->
        if (bitmap != null) selectedFileName = photoFileName()
    }
    // A cancelled pick returns null and leaves the current selection unchanged.
    val pickFileLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
    ) { uri ->
        if (uri != null) selectedFileName = displayNameOf(context, uri)
    }

    // The processing screen replaces the whole form, bottom bar included. Its completion callback
    // leaves this screen for the history, so isAnalyzing is never reset here.
    if (isAnalyzing) {
        // The caller's modifier passes through, so the processing screen takes the same place and
        // size the form would have.
        ProcessingLaporanScreen(modifier = modifier, onAnalysisComplete = onNavigateToHistory)
        // Nothing below is composed while analysing, so the form and its scroll state leave
        // composition.
        return
    }

    // Top to bottom: header, scrolling options, then the Analyze button and bottom bar, which sit
    // outside the scroll and stay on screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(jalranorBackground),
    ) {
        // Top bar with back arrow
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(jalranorNavy)
                .statusBarsPadding()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Back goes to the caller through onBack; the icon's description comes from the common
            // strings so screen readers announce it.
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = appStrings.common.back,
                    tint = Color.White,
                )
            }
            Spacer(Modifier.width(4.dp))
            Text(
                text = strings.headerTitle,
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // weight(1f) gives this column the height left over after the header, button and bar, so
        // only the options and the selection scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp),
        ) {
            Spacer(Modifier.height(20.dp))
            // TakePicturePreview takes no input, so null is passed; the camera returns a small
            // Bitmap rather than writing a file.
            UploadOptionCard(
                icon = Icons.Filled.PhotoCamera,
                title = strings.takePhotoTitle,
                description = strings.takePhotoDescription,
                onClick = { takePhotoLauncher.launch(null) },
            )
            Spacer(Modifier.height(12.dp))
            // GetContent takes a single MIME type, so "*/*" is used to allow both PDFs and images.
            UploadOptionCard(
                icon = Icons.Outlined.UploadFile,
                title = strings.pickFileLabel,
                description = strings.fileHint,
                onClick = { pickFileLauncher.launch("*/*") },
            )

            // Picking again replaces the selection; the X clears it.
            selectedFileName?.let { fileName ->
                Spacer(Modifier.height(28.dp))
                // Shown only while a name is set, together with the card below.
                Text(
                    text = strings.selectedFileLabel,
                    color = jalranorTextSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(8.dp))
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    color = jalranorSurface,
                    shadowElevation = 1.dp,
                ) {
                    // The end padding is only 4dp because the close button's own touch area
                    // already leaves space around its icon.
                    Row(
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Description,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = jalranorDeepTeal,
                        )
                        Spacer(Modifier.width(12.dp))
                        // weight(1f) lets the name take the width left between the icon and the
                        // close button, so a long name ends in an ellipsis and the X stays on the
                        // card.
                        Text(
                            text = fileName,
                            modifier = Modifier.weight(1f),
                            color = jalranorTextPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // Setting null removes this whole block and disables Analyze again; the
                        // picked file itself is not touched.
                        IconButton(onClick = { selectedFileName = null }) {
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = strings.removeFileDescription,
                                tint = jalranorTextSecondary,
                            )
                        }
                    }
                }
            }
            Spacer(Modifier.height(20.dp))
        }

        // Enabled only while a name is set; a tap flips isAnalyzing, and the next composition
        // shows the processing screen instead of this form. The disabled colours keep the teal at
        // 40% alpha and the navy at 50%.
        Button(
            onClick = { isAnalyzing = true },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .height(56.dp),
            enabled = selectedFileName != null,
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = jalranorTeal,
                contentColor = jalranorNavy,
                disabledContainerColor = jalranorTeal.copy(alpha = 0.4f),
                disabledContentColor = jalranorNavy.copy(alpha = 0.5f),
            ),
        ) {
            Text(text = strings.analyzeButton, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }

        // UPLOAD is marked selected; only the other three tabs get handlers.
        JalranorBottomBar(
            selectedTab = BottomBarTab.UPLOAD,
            onHomeClick = onNavigateToHome,
            onHistoryClick = onNavigateToHistory,
            onProfileClick = onNavigateToProfile,
        )
    }
}

/**
 * One tappable source option: a tinted icon tile, a title and a description. Clipping before
 * clickable keeps the ripple inside the rounded corners, and the same shape passed to Surface
 * shapes its background and shadow.
 */
@Composable
private fun UploadOptionCard(
    icon: ImageVector,
    title: String,
    description: String,
    onClick: () -> Unit,
) {
    // The whole card is the tap target, not just the icon.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        color = jalranorSurface,
        shadowElevation = 1.dp,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 48dp tile around a 24dp icon, so the centred icon has 12dp of tint on each side.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(jalranorTealTint),
                contentAlignment = Alignment.Center,
            ) {
                // contentDescription is null because the title text already names the option.
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = jalranorDeepTeal)
            }
            Spacer(Modifier.width(14.dp))
            // weight(1f) gives the texts the width left after the 48dp tile and the 14dp gap.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = jalranorTextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(2.dp))
                Text(text = description, color = jalranorTextSecondary, fontSize = 14.sp)
            }
        }
    }
}

/** Camera-style name from the current time, e.g. "IMG_20250512_093015.jpg". */
private fun photoFileName(): String =
    "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".jpg"

/**
 * The provider's display name, or the URI's last path segment when the query fails or has no name
 * (some providers reject the query, others return no row).
 */
private fun displayNameOf(context: Context, uri: Uri): String {
    // Only DISPLAY_NAME is requested, so it is column 0. use closes the cursor even if reading
    // throws; a null cursor or an empty result both give null, and runCatching turns any exception
    // from the query into null as well.
    val queried = runCatching {
        context.contentResolver
            .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
    }.getOrNull()
    // Fallback order: a non-blank queried name, then the last path segment, then the whole URI
    // string. Worked example: a URI whose path ends in /lab_report.pdf and whose query gives no
    // name yields lab_report.pdf, and a URI with no path segments yields its full string.
    return queried?.takeIf { it.isNotBlank() } ?: uri.lastPathSegment ?: uri.toString()
}

/**
 * No file is selected in the preview, so it shows the two cards with Analyze disabled.
 */
@Preview
@Composable
private fun UploadLaporanScreenPreview() {
    JalranorAITheme {
        UploadLaporanScreen()
    }
}
