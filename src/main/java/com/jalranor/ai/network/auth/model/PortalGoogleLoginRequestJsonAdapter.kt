/*
 * Maps PortalGoogleLoginRequest to and from JSON with keys "id_token" and "email". fromJson
 * requires a non-null token but accepts email as absent, null or a string, and skips unknown keys.
 * After the object closes, only the token is checked for presence. toJson writes both keys,
 * handing the email to the nullable adapter.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class PortalGoogleLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PortalGoogleLoginRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id_token", "email")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "idToken")
    /**
     * A separate nullable adapter lets a JSON null email be accepted rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): PortalGoogleLoginRequest {
        var idToken: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> idToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("idToken", "id_token", reader)
                // An absent email and an explicit-null email both leave email null, and no
                // missing-property check follows.
                1 -> email = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PortalGoogleLoginRequest(
            idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
            email = email,
        )
    }

    override fun toJson(writer: JsonWriter, value: PortalGoogleLoginRequest?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id_token"); stringAdapter.toJson(writer, value.idToken)
        // A null email is passed to the nullable adapter rather than skipped here.
        writer.name("email"); nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PortalGoogleLoginRequest)"
}
