/*
 * Converts HealthProfileOptionsResponse to and from JSON with Moshi. Each list field goes to a
 * nested adapter that is built once from the Moshi instance when this adapter is constructed.
 * Reading walks the object's keys and matches them against a fixed options table. The response is
 * built only after the closing brace has been consumed. Writing emits both keys in a fixed order,
 * and keys outside the table are skipped on input.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HealthProfileOptionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HealthProfileOptionsResponse>() {
    /**
     * Name order here sets the index that selectName returns, so 0 means genders and 1 means
     * known_conditions; reordering these names requires reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("genders", "known_conditions")

    private val listOfMapOfStringStringAdapter: JsonAdapter<List<Map<String, String>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            ),
            emptySet(),
            "genders",
        )

    private val listOfKnownConditionOptionResponseAdapter:
        JsonAdapter<List<KnownConditionOptionResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, KnownConditionOptionResponse::class.java),
            emptySet(),
            "knownConditions",
        )

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("HealthProfileOptionsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): HealthProfileOptionsResponse {
        var genders: List<Map<String, String>>? = null
        var knownConditions: List<KnownConditionOptionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails at once, unlike an absent key,
                // which fails further down. If a key appears twice, the later value overwrites the
                // earlier one.
                0 -> genders = listOfMapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genders", "genders", reader)
                1 -> knownConditions = listOfKnownConditionOptionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("knownConditions", "known_conditions", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Both fields are required: an object missing either key throws missingProperty, but only
        // after the whole object has been consumed.
        return HealthProfileOptionsResponse(
            genders = genders ?: throw Util.missingProperty("genders", "genders", reader),
            knownConditions = knownConditions ?: throw Util.missingProperty("knownConditions", "known_conditions", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: HealthProfileOptionsResponse?) {
        // This adapter rejects null; nullable values need the nullSafe wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("genders")
        listOfMapOfStringStringAdapter.toJson(writer, value.genders)
        writer.name("known_conditions")
        listOfKnownConditionOptionResponseAdapter.toJson(writer, value.knownConditions)
        writer.endObject()
    }
}
