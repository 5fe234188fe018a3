/*
 * Reads and writes TokenResponse JSON under the keys access_token, refresh_token and token_type.
 * fromJson gathers the three strings and records in a bit mask whether token_type appeared. If it
 * did, the plain constructor is called. If not, the defaults constructor is found by reflection,
 * cached, and called with the mask so Kotlin fills in the default type. Both tokens are required
 * on either path, and toJson always writes all three keys.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("access_token", "refresh_token", "token_type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")
    @Volatile private var constructorRef: Constructor<TokenResponse>? = null

    override fun fromJson(reader: JsonReader): TokenResponse {
        // Bit 2 (value 4) tracks tokenType; a set bit means the constructor default applies.
        var mask0 = -1
        var accessToken: String? = null
        var refreshToken: String? = null
        var tokenType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
                2 -> { tokenType = stringAdapter.fromJson(reader)
                       ?: throw Util.unexpectedNull("tokenType", "token_type", reader)
                       mask0 = mask0 and 4.inv() }
            }
        }
        reader.endObject()
        // Only bit 4 ever changes, so mask0 is either -1 (token_type absent) or -5, which is -1
        // with bit 4 cleared (...11111011).
        if (mask0 == -5) {
            // tokenType!! cannot fail here, because the mask reaches -5 only after a non-null
            // value was stored.
            return TokenResponse(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
                refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
                tokenType = tokenType!!,
            )
        }
        // token_type was absent: the synthetic defaults constructor fills in "bearer".
        val ctor = constructorRef ?: TokenResponse::class.java
            .getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            .also { constructorRef = it }
        // Example: {"access_token":"a","refresh_token":"r"} leaves mask0 at -1 and tokenType null,
        // so this call yields TokenResponse("a", "r", "bearer"); the trailing null fills the
        // marker parameter.
        return ctor.newInstance(
            accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            refreshToken ?: throw Util.missingProperty("refreshToken", "refresh_token", reader),
            tokenType,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("access_token"); stringAdapter.toJson(writer, value.accessToken)
        writer.name("refresh_token"); stringAdapter.toJson(writer, value.refreshToken)
        // Written even when it came from the default, so reading the output again takes the
        // plain-constructor path.
        writer.name("token_type"); stringAdapter.toJson(writer, value.tokenType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TokenResponse)"
}
