package com.jalranor.ai.domain.auth

/** Input for the "contact us" form. */
data class ContactUsInput(
    val fullName: String,
    val email: String,
    val message: String,
    val organization: String? = null,
    val roleInterest: String? = null,
    val language: String = "en",
)
