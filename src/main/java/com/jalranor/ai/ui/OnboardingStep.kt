package com.jalranor.ai.ui

/**
 * File-private, and declaration order sets each step's ordinal.
 */
private enum class OnboardingStep {
    EMAIL_LOGIN,
    PHONE_LOGIN,
    FORGOT_PASSWORD,
    REGISTER,
    EMAIL_VERIFICATION,
    SMS_VERIFICATION,
    HEALTH_PROFILE,
}
