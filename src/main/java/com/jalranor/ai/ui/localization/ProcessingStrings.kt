/*
 * Groups six read-only text values in a data class, compared by value.
 */
package com.jalranor.ai.ui.localization

data class ProcessingStrings(val headerTitle: String, val stepUploading: String, val stepReading: String, val stepAnalyzing: String, val analyzingTitle: String, val etaNote: String)
