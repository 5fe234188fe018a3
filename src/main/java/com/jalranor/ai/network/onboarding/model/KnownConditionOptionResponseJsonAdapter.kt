/*
 * Reads and writes KnownConditionOptionResponse as a three-key JSON object with Moshi, using one
 * shared String adapter for all three fields. fromJson collects each value into a nullable local
 * and skips unknown keys. Only after endObject does it check that every field arrived. toJson
 * writes code, label_en and label_id in that order.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KnownConditionOptionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KnownConditionOptionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "label_en", "label_id")

    /**
     * One String adapter serves code, label_en and label_id, since all three are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("KnownConditionOptionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): KnownConditionOptionResponse {
        var code: String? = null
        var labelEn: String? = null
        var labelId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options table: 0 is code, 1 is label_en, 2 is label_id, and -1 is
            // any other key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> labelEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelEn", "label_en", reader)
                2 -> labelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelId", "label_id", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, {"code":"x","label_en":"y"} reaches here with labelId still null, so it
        // throws missingProperty for label_id.
        return KnownConditionOptionResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            labelEn = labelEn ?: throw Util.missingProperty("labelEn", "label_en", reader),
            labelId = labelId ?: throw Util.missingProperty("labelId", "label_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: KnownConditionOptionResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("label_en")
        stringAdapter.toJson(writer, value.labelEn)
        writer.name("label_id")
        stringAdapter.toJson(writer, value.labelId)
        writer.endObject()
    }
}
