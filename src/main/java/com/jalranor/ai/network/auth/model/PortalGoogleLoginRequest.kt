/*
 * Request body with a required token under "id_token" and an optional, nullable email.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PortalGoogleLoginRequest(
    @Json(name = "id_token") val idToken: String,
    val email: String?,
)
