/*
 * Request to check a code for a purpose; email, phone, name and health profile all default to
 * null.
 */
package com.jalranor.ai.domain.onboarding

data class OtpVerifyInput(
    val purpose: String,
    val code: String,
    val email: String? = null,
    val phone: String? = null,
    val fullName: String? = null,
    val healthProfile: HealthProfileInput? = null,
)
