/*
 * Holds the four bottom navigation labels as one immutable value.
 */
package com.jalranor.ai.ui.localization

data class BottomBarStrings(
    val home: String,
    val upload: String,
    val history: String,
    val profile: String,
)
