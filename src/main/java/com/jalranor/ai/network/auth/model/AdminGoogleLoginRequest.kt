/*
 * Request body carrying one ID token, serialized under the JSON key id_token.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdminGoogleLoginRequest(
    @Json(name = "id_token") val idToken: String
)
