package com.jalranor.ai.ui.onboarding

/**
 * This enum is private to this file, so no other file can reference it.
 */
private enum class ContactMethod {
    EMAIL,
    PHONE
}
