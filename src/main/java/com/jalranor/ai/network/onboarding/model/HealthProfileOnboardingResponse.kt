/*
 * Holds the health profile returned after onboarding: the request's fields plus patient_id and the
 * onboarding_completed flag. Every field except otherConditions and currentMedications is
 * required.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthProfileOnboardingResponse(
    @Json(name = "patient_id")
    val patientId: String,

    @Json(name = "date_of_birth")
    val dateOfBirth: String,

    val gender: String,

    @Json(name = "known_conditions")
    val knownConditions: List<String>,

    @Json(name = "other_conditions")
    val otherConditions: String?,

    @Json(name = "current_medications")
    val currentMedications: String?,

    @Json(name = "onboarding_completed")
    val onboardingCompleted: Boolean,
)
