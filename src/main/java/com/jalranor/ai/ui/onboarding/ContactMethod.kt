package com.jalranor.ai.ui.onboarding

/**
 * How the user registers: by email or by phone.
 */
internal enum class ContactMethod {
    EMAIL,
    PHONE
}
