/*
 * Converts RegisterResponse to and from a JSON object with the keys message and email, reading and
 * writing both through one shared String adapter.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("message", "email")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(RegisterResponse)"

    override fun fromJson(reader: JsonReader): RegisterResponse {
        var message: String? = null
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is message and 1 is email, following the order given to options. Other keys
            // are skipped, a duplicate key keeps its last value, and a JSON null throws.
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // If either key is missing, this throws after the object has been fully consumed, and
        // message is checked first.
        return RegisterResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in a fixed order, message then email, whatever order they were read in.
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
