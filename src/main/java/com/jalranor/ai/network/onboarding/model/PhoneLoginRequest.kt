/*
 * Moshi model carrying a phone and a code, both required non-null strings.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneLoginRequest(
    val phone: String,
    val code: String,
)
