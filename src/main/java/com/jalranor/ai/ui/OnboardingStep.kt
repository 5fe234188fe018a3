package com.jalranor.ai.ui

/**
 * Declaration order sets each step's ordinal.
 */
internal enum class OnboardingStep {
    EMAIL_LOGIN,
    PHONE_LOGIN,
    FORGOT_PASSWORD,
    REGISTER,
    EMAIL_VERIFICATION,
    SMS_VERIFICATION,
    HEALTH_PROFILE,
}
