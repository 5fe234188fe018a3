/*
 * Reads and writes HealthProfileOnboardingResponse JSON with the same scheme as the request
 * adapter, extended by patient_id and the boolean onboarding_completed. fromJson puts each key
 * into a nullable local, choosing the branch through the options table. It builds the response
 * only after endObject, so the required-field checks see the complete object. The constructor's
 * Moshi instance supplies four delegate adapters, for strings, nullable strings, string lists and
 * the primitive boolean.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "RedundantSuppression")
internal class HealthProfileOnboardingResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HealthProfileOnboardingResponse>() {
    /**
     * There are seven keys with indices 0 to 6, and the when branches in fromJson depend on this
     * order. Because patient_id takes index 0, every shared key sits one index higher than in the
     * request adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("patient_id", "date_of_birth",
            "gender", "known_conditions", "other_conditions", "current_medications",
            "onboarding_completed")

    /**
     * This one adapter serves patientId, dateOfBirth and gender. Non-null values are enforced by
     * the throws in fromJson, not by the adapter itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "patientId")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "knownConditions")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "otherConditions")

    /**
     * javaPrimitiveType requests Moshi's adapter for the primitive boolean. fromJson still stores
     * the result in a nullable local, so null there means the key has not been seen yet.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "onboardingCompleted")

    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("HealthProfileOnboardingResponse").append(')')
            }

    /**
     * Example:
     * {"patient_id":"p1","date_of_birth":"d","gender":"g","known_conditions":["a"],"onboarding_completed":true}
     * parses with both optional fields null. Dropping patient_id makes the construction step throw
     * missingProperty.
     */
    override fun fromJson(reader: JsonReader): HealthProfileOnboardingResponse {
        var patientId: String? = null
        var dateOfBirth: String? = null
        var gender: String? = null
        var knownConditions: List<String>? = null
        var otherConditions: String? = null
        var currentMedications: String? = null
        var onboardingCompleted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for patient_id throws at once through unexpectedNull, and the other
                // required fields below follow the same pattern.
                0 -> patientId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("patientId", "patient_id", reader)
                1 -> dateOfBirth = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dateOfBirth", "date_of_birth", reader)
                2 -> gender = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("gender", "gender", reader)
                3 -> knownConditions = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("knownConditions", "known_conditions", reader)
                4 -> otherConditions = nullableStringAdapter.fromJson(reader)
                5 -> currentMedications = nullableStringAdapter.fromJson(reader)
                // If this key is absent, the construction step throws. A response without
                // onboarding_completed is therefore rejected and never defaults to false.
                6 -> onboardingCompleted = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("onboardingCompleted", "onboarding_completed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The arguments below are evaluated in order. When several required keys are missing, the
        // error names the first of them in constructor order, starting with patient_id.
        reader.endObject()
        return HealthProfileOnboardingResponse(
                patientId = patientId ?: throw Util.missingProperty("patientId", "patient_id", reader),
                dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth",
                        "date_of_birth", reader),
                gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                knownConditions = knownConditions ?: throw
                        Util.missingProperty("knownConditions", "known_conditions", reader),
                otherConditions = otherConditions,
                currentMedications = currentMedications,
                onboardingCompleted = onboardingCompleted ?: throw
                        Util.missingProperty("onboardingCompleted", "onboarding_completed", reader),
                )
    }

    /**
     * Writes the keys in options order under the same names that fromJson reads, so the output
     * parses back into an equal response.
     */
    override fun toJson(writer: JsonWriter, value_: HealthProfileOnboardingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patient_id")
        stringAdapter.toJson(writer, value_.patientId)
        writer.name("date_of_birth")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("known_conditions")
        listOfStringAdapter.toJson(writer, value_.knownConditions)
        writer.name("other_conditions")
        nullableStringAdapter.toJson(writer, value_.otherConditions)
        writer.name("current_medications")
        nullableStringAdapter.toJson(writer, value_.currentMedications)
        // The flag is written last, through the same boolean adapter that fromJson uses to read
        // it.
        writer.name("onboarding_completed")
        booleanAdapter.toJson(writer, value_.onboardingCompleted)
        writer.endObject()
    }
}
