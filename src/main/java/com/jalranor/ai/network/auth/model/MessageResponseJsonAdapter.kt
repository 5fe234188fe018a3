/*
 * Maps MessageResponse to and from a JSON object whose only recognized key is "message". fromJson
 * skips unknown keys and throws on an explicit null or a missing key. toJson writes the one key
 * and throws when the value itself is null.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class MessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MessageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): MessageResponse {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A repeated "message" key keeps the last value read.
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        // The missing-key check waits until the whole object has been read.
        return MessageResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    /**
     * A null value is refused here and must be handled by a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: MessageResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message"); stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessageResponse)"
}
