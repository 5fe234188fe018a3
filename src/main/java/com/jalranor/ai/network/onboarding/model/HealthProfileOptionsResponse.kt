/*
 * Holds the gender entries, as string maps, and the known-condition options the server returns,
 * read from JSON by Moshi.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthProfileOptionsResponse(
    val genders: List<Map<String, String>>,
    @Json(name = "known_conditions") val knownConditions: List<KnownConditionOptionResponse>,
)
