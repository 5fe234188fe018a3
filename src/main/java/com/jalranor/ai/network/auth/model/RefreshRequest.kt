/*
 * Request body carrying one refresh token, serialized under the JSON key refresh_token.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshRequest(@Json(name = "refresh_token") val refreshToken: String)
