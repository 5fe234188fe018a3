/*
 * JSON body for auth/verify-email, holding only the verification token.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyEmailRequest(val token: String)
