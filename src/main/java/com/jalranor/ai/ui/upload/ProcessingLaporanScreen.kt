/*
 * Shows a timed processing screen for an uploaded lab report. A single saved step counter drives
 * both a three-step indicator row and a linear progress bar. A launched coroutine moves that
 * counter from 1 to 2 after two seconds, then calls onAnalysisComplete two seconds later; only the
 * delays decide the timing. stepStateFor compares each step index with the counter to get a
 * StepState. StepIndicator draws that state as a check circle, a spinner or an empty ring, and
 * StepConnector colours the short lines between the indicators.
 */
package com.jalranor.ai.ui.upload

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalranor.ai.R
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

import kotlinx.coroutines.delay

/**
 * labSourceLabel and panelLabel appear only joined in the subtitle. The caller learns that the
 * screen is finished only through onAnalysisComplete, which runs once per launch of the effect
 * below.
 */
@Composable
fun ProcessingLaporanScreen(
    modifier: Modifier = Modifier,
    labSourceLabel: String = "Bio Medika",
    panelLabel: String = "Fungsi Hati",
    onAnalysisComplete: () -> Unit = {},
) {
    // rememberSaveable keeps the counter across configuration changes. Starting at 1 means the
    // first frame shows step 0 DONE, step 1 ACTIVE and step 2 PENDING. The counter only ever
    // reaches 2 here, so the last step is still ACTIVE when the callback runs.
    var currentStep by rememberSaveable { mutableIntStateOf(1) }
    // The strings come from the LocalStrings composition local, so all labels follow whatever
    // localization the surrounding tree provides.
    val strings = LocalStrings.current.processing
    // The order of this list is the step index used by stepStateFor and by the three indicators
    // below. Its size also sets the divisor for the progress value.
    val stepLabels = listOf(
        strings.stepUploading,
        strings.stepReading,
        strings.stepAnalyzing,
    )

    // Simulate step progress → complete after third step
    LaunchedEffect(Unit) {
        // Keyed on Unit, this coroutine is not restarted by recomposition, only when the screen
        // leaves and re-enters composition. Leaving composition cancels it, so the callback is not
        // invoked after the screen is gone.
        delay(2_000L)
        currentStep = 2
        delay(2_000L)
        // The counter is never set to 3 before this call, so control leaves while the third step
        // still shows as ACTIVE.
        onAnalysisComplete()
    }

    // Progress is currentStep divided by the last index: 1 / 2f = 0.5 at start, and 2 / 2f = 1.0
    // after the first delay. The animation starts at its first target, so the bar opens at half
    // full and then slides to full over 600 ms.
    val progress by animateFloatAsState(
        targetValue = currentStep / (stepLabels.size - 1f),
        animationSpec = tween(600),
        label = "processingProgress",
    )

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
            Text(
                text = strings.headerTitle,
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(64.dp))

            // Halo + logo
            Box(
                modifier = Modifier
                    .size(180.dp)
                    .clip(CircleShape)
                    .background(jalranorTealTint),
                contentAlignment = Alignment.Center,
            ) {
                // A 96 dp tile centred in the 180 dp circle leaves a 42 dp teal ring on each side:
                // (180 − 96) / 2 = 42.
                Box(
                    modifier = Modifier
                        .size(96.dp)
                        .clip(RoundedCornerShape(26.dp))
                        .background(jalranorNavy),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null contentDescription marks the logo as decorative for accessibility
                    // services.
                    Image(
                        painter = painterResource(id = R.drawable.ic_jalranor_logo),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                    )
                }
            }

            Spacer(Modifier.height(24.dp))

            Text(
                text = strings.analyzingTitle,
                color = jalranorTextPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(4.dp))

            // The two labels are joined with a middle dot; with the defaults this reads "Bio
            // Medika · Fungsi Hati".
            Text(
                text = "$labSourceLabel · $panelLabel",
                color = jalranorTextSecondary,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(32.dp))

            // Progress card
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = jalranorSurface,
                shadowElevation = 2.dp,
            ) {
                Column(modifier = Modifier.padding(20.dp)) {
                    // Step indicator row
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The indicators are written out one per index rather than in a loop.
                        // Adding a step therefore needs a new label, indicator and connector here,
                        // and the list size changes the progress divisor. Three 84 dp columns plus
                        // two 20 dp connectors make the row 292 dp wide, centred in the card.
                        StepIndicator(
                            label = stepLabels[0],
                            state = stepStateFor(0, currentStep),
                        )
                        // Each connector becomes active once currentStep has passed the step on
                        // its left. Because the counter starts at 1, the first connector is teal
                        // from the start, and the second turns teal when the counter reaches 2.
                        StepConnector(active = currentStep > 0)
                        StepIndicator(
                            label = stepLabels[1],
                            state = stepStateFor(1, currentStep),
                        )
                        StepConnector(active = currentStep > 1)
                        StepIndicator(
                            label = stepLabels[2],
                            state = stepStateFor(2, currentStep),
                        )
                    }

                    Spacer(Modifier.height(20.dp))

                    // The lambda form reads progress at draw time, so animation frames redraw the
                    // bar without recomposing the card.
                    LinearProgressIndicator(
                        progress = { progress },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(6.dp)
                            .clip(RoundedCornerShape(3.dp)),
                        color = jalranorTeal,
                        trackColor = jalranorDivider,
                    )

                    Spacer(Modifier.height(14.dp))

                    Text(
                        text = strings.etaNote,
                        modifier = Modifier.fillMaxWidth(),
                        color = jalranorTextSecondary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            Spacer(Modifier.height(24.dp))
        }
    }
}

private enum class StepState { DONE, ACTIVE, PENDING }

/**
 * Compares an index with the counter. For example, with currentStep 2, indexes 0 and 1 give DONE
 * and index 2 gives ACTIVE. Any index above the counter is PENDING, so every pair of ints falls
 * into exactly one branch.
 */
private fun stepStateFor(stepIndex: Int, currentStep: Int): StepState =
    when {
        stepIndex < currentStep -> StepState.DONE
        stepIndex == currentStep -> StepState.ACTIVE
        else -> StepState.PENDING
    }

/**
 * Every state is drawn inside the same fixed 40 dp box, so switching states does not move the
 * label or the neighbouring connectors.
 */
@Composable
private fun StepIndicator(label: String, state: StepState) {
    Column(
        modifier = Modifier.width(84.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.size(40.dp),
            contentAlignment = Alignment.Center,
        ) {
            when (state) {
                StepState.DONE -> Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(jalranorTeal),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.White,
                    )
                }
                // With no progress argument the spinner is indeterminate and keeps turning until
                // the state changes away from ACTIVE.
                StepState.ACTIVE -> CircularProgressIndicator(
                    modifier = Modifier.size(40.dp),
                    color = jalranorTeal,
                    strokeWidth = 3.dp,
                    trackColor = jalranorDivider,
                )
                StepState.PENDING -> Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .border(
                            width = 2.dp,
                            color = jalranorDivider,
                            shape = CircleShape,
                        ),
                )
            }
        }

        Spacer(Modifier.height(8.dp))

        // Colour and weight follow the state: deep teal and bold when done, primary and bold when
        // active, secondary and normal when pending. An 18 sp line height keeps wrapped labels
        // compact within the 84 dp column.
        Text(
            text = label,
            color = when (state) {
                StepState.DONE -> jalranorDeepTeal
                StepState.ACTIVE -> jalranorTextPrimary
                StepState.PENDING -> jalranorTextSecondary
            },
            fontSize = 14.sp,
            fontWeight = if (state == StepState.PENDING) FontWeight.Normal else FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
        )
    }
}

/**
 * The 19 dp top padding centres the 2 dp line on the 40 dp circles: (40 − 2) / 2 = 19. Changing
 * the circle or line size means recomputing this value.
 */
@Composable
private fun StepConnector(active: Boolean) {
    Box(
        modifier = Modifier
            .padding(top = 19.dp)
            .width(20.dp)
            .height(2.dp)
            .background(if (active) jalranorTeal else jalranorDivider),
    )
}

/**
 * The preview uses every default argument, so it shows the default lab and panel labels inside the
 * app theme.
 */
@Preview
@Composable
private fun ProcessingLaporanScreenPreview() {
    JalranorAITheme {
        ProcessingLaporanScreen()
    }
}
