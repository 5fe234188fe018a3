/*
 * Holds the health profile sent during onboarding. Moshi maps the camelCase properties to
 * snake_case JSON keys, and only otherConditions and currentMedications may be null.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthProfileOnboardingRequest(
    @Json(name = "date_of_birth")
    val dateOfBirth: String,

    val gender: String,

    @Json(name = "known_conditions")
    val knownConditions: List<String>,

    @Json(name = "other_conditions")
    val otherConditions: String?,

    @Json(name = "current_medications")
    val currentMedications: String?,
)
