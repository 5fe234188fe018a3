/*
 * Phone sign-in input pairing a number with its code; neither may be null.
 */
package com.jalranor.ai.domain.onboarding

data class PhoneLoginInput(
    val phone: String,
    val code: String,
)
