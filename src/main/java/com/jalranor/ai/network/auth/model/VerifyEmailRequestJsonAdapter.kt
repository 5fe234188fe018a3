/*
 * Reads and writes VerifyEmailRequest as a one-key JSON object. fromJson scans every key, keeps
 * the value under token and skips the rest, then builds the request once the object closes. toJson
 * writes back only that key.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class VerifyEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyEmailRequest>() {
    /**
     * With one option, selectName yields 0 for token and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): VerifyEmailRequest {
        var token: String? = null
        // beginObject throws if the body is not a JSON object.
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"token":"a","token":"b"} stores a and then overwrites it, so the request
            // holds b.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null token throws rather than becoming an empty string.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
            }
        }
        reader.endObject()
        // A body without a token key fails to parse, while any extra keys are ignored.
        return VerifyEmailRequest(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyEmailRequest?) {
        // Null values are rejected; wrap with nullSafe() to write JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token"); stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VerifyEmailRequest)"
}
