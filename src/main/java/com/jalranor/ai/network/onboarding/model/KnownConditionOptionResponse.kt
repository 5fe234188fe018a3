/*
 * Holds one known-condition option: a code plus two labels, read from the label_en and label_id
 * keys.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KnownConditionOptionResponse(
    val code: String,
    @Json(name = "label_en") val labelEn: String,
    @Json(name = "label_id") val labelId: String,
)
