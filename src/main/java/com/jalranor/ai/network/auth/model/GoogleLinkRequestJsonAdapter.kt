/*
 * Maps GoogleLinkRequest to and from a JSON object whose only recognized key is "id_token".
 * fromJson ignores other keys, rejects an explicit null and throws when the key is missing. toJson
 * writes the single key and throws when given a null value.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class GoogleLinkRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleLinkRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id_token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "idToken")

    override fun fromJson(reader: JsonReader): GoogleLinkRequest {
        var idToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // If "id_token" appears twice, the later value overwrites the earlier one.
                0 -> idToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("idToken", "id_token", reader)
            }
        }
        reader.endObject()
        // The missing-key check runs only here, after the whole object has been consumed.
        return GoogleLinkRequest(
            idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GoogleLinkRequest?) {
        // Null values must be handled by a nullSafe() wrapper before reaching this method.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id_token"); stringAdapter.toJson(writer, value.idToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GoogleLinkRequest)"
}
