/*
 * Phone sign-up input with a name; language defaults to "id" unless the caller sets it.
 */
package com.jalranor.ai.domain.onboarding

data class PhoneRegisterInput(
    val phone: String,
    val fullName: String,
    val language: String = "id",
)
