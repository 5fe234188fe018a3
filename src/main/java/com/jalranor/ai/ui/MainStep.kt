package com.jalranor.ai.ui

/**
 * Top-level private makes this enum visible only inside this file.
 */
private enum class MainStep { HOME, UPLOAD, HISTORY, PROFILE }
