/*
 * Reads and writes ResetPasswordRequest as a JSON object with the string keys token and password.
 * fromJson walks the object once. It matches each key against prebuilt options, decodes the value
 * with one shared String adapter, and checks both fields only after the closing brace. toJson
 * writes the two keys straight from the value.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ResetPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordRequest>() {
    /**
     * Pre-encoded key names: selectName returns 0 for token, 1 for password and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "password")
    /**
     * One String adapter serves both fields; the "token" argument only names the property in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): ResetPasswordRequest {
        var token: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"password":"p","x":1,"token":"t"} selects 1, then -1 (name and value
            // skipped), then 0, giving token t and password p.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Repeated keys overwrite earlier ones, so the last value wins.
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
            }
        }
        reader.endObject()
        // Both fields are required; a missing one throws, naming its JSON key.
        return ResetPasswordRequest(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ResetPasswordRequest?) {
        // A null value throws before beginObject, so nothing partial reaches the writer.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Output order is always token then password, whatever order was read.
        writer.name("token"); stringAdapter.toJson(writer, value.token)
        writer.name("password"); stringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResetPasswordRequest)"
}
