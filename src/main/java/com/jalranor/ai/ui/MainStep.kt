package com.jalranor.ai.ui

/**
 * The major screens of the logged-in flow.
 */
internal enum class MainStep { HOME, UPLOAD, HISTORY, PROFILE }
