/*
 * Converts HealthProfileOnboardingRequest to and from JSON by hand. fromJson reads the keys one at
 * a time, using the options table to pick a branch, and stores each value in a nullable local. It
 * builds the object only after the whole JSON object has been read. The Moshi instance given to
 * the constructor supplies three delegate adapters, for strings, nullable strings and string
 * lists, and toJson uses the same adapters to write the fields in a fixed order.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "RedundantSuppression")
internal class HealthProfileOnboardingRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HealthProfileOnboardingRequest>() {
    /**
     * The key order here fixes the indices that selectName returns, from 0 for date_of_birth to 4
     * for current_medications. Adding or reordering a key means renumbering the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date_of_birth", "gender",
            "known_conditions", "other_conditions", "current_medications")

    /**
     * This one adapter reads both dateOfBirth and gender. The trailing name only labels Moshi's
     * error if no adapter for the type can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "dateOfBirth")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "knownConditions")

    /**
     * This asks for the same String type as stringAdapter. The difference lies in fromJson, which
     * accepts a null from this adapter without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "otherConditions")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("HealthProfileOnboardingRequest").append(')') }

    /**
     * Example: {"gender":"g","date_of_birth":"d","known_conditions":[],"x":1} gives a request
     * whose two optional fields are null, and the unknown "x" is skipped. If a key appears twice,
     * the later value wins.
     */
    override fun fromJson(reader: JsonReader): HealthProfileOnboardingRequest {
        var dateOfBirth: String? = null
        var gender: String? = null
        var knownConditions: List<String>? = null
        var otherConditions: String? = null
        var currentMedications: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name,
            // which is why the -1 branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here at once and names both the
                // property and the JSON key. A key that is absent is caught only after the loop.
                0 -> dateOfBirth = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dateOfBirth", "date_of_birth", reader)
                1 -> gender = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("gender", "gender", reader)
                2 -> knownConditions = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("knownConditions", "known_conditions", reader)
                // For an optional field, a JSON null and an absent key give the same result: the
                // local stays null.
                3 -> otherConditions = nullableStringAdapter.fromJson(reader)
                4 -> currentMedications = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required fields are checked only after endObject, so a missing key is reported once
        // the whole object has been consumed.
        reader.endObject()
        return HealthProfileOnboardingRequest(
                dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth",
                        "date_of_birth", reader),
                gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
                knownConditions = knownConditions ?: throw
                        Util.missingProperty("knownConditions", "known_conditions", reader),
                otherConditions = otherConditions,
                currentMedications = currentMedications,
                )
    }

    /**
     * Writes the keys in the same order and under the same names that fromJson reads, using the
     * same delegate adapters, so the output parses back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: HealthProfileOnboardingRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
        writer.endObject()
    }
}
