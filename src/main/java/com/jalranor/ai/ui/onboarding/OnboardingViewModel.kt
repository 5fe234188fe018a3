package com.jalranor.ai.ui.onboarding

/**
 * This constant is public, unlike the OTP purposes below, so other files can compare against it.
 */
const val ERROR_CODE_CLINICAL_ACCOUNT_EXISTS = "clinical_account_exists"
private const val OTP_PURPOSE_EMAIL = "email_verification"
private const val OTP_PURPOSE_PHONE = "phone_verification"
private const val OTP_PURPOSE_PHONE_LOGIN = "phone_login"
