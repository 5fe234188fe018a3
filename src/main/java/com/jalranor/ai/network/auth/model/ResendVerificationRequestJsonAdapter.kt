package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ResendVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResendVerificationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "language")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    @Volatile private var constructorRef: Constructor<ResendVerificationRequest>? = null

    override fun fromJson(reader: JsonReader): ResendVerificationRequest {
        // Bit 1 (value 2) tracks language; a set bit means the constructor default applies.
        var mask0 = -1
        var email: String? = null
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> { language = stringAdapter.fromJson(reader)
                       ?: throw Util.unexpectedNull("language", "language", reader)
                       // Clearing bit 1 turns -1 into -3, selecting the direct constructor path
                       // below.
                       mask0 = mask0 and 2.inv() }
            }
        }
        reader.endObject()
        // All defaulted parameters were present: call the primary constructor directly
        if (mask0 == -3) {
            return ResendVerificationRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                language = language!!,
            )
        }
        // The synthetic defaults constructor takes the mask and a marker. It is cached after the
        // first lookup, and a race only repeats the lookup.
        val ctor = constructorRef ?: ResendVerificationRequest::class.java
            .getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        return ctor.newInstance(
            email ?: throw Util.missingProperty("email", "email", reader),
            language,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ResendVerificationRequest?) {
        // Null values are rejected; wrap with nullSafe() to write JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("email"); stringAdapter.toJson(writer, value.email)
        writer.name("language"); stringAdapter.toJson(writer, value.language)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResendVerificationRequest)"
}
