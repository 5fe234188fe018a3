/*
 * Converts OtpSendResponse to and from JSON with Moshi, mapping the property expiresInSeconds to
 * the key expires_in_seconds. fromJson reads message, destination and the expiry into locals,
 * skips unknown keys, and clears a bit in mask0 when the expiry key appears. With the expiry
 * present it calls the constructor directly. Otherwise it loads the defaults constructor by
 * reflection, caches it and lets it substitute 600. toJson writes all three keys in order.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OtpSendResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<OtpSendResponse>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "destination",
      "expires_in_seconds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "expiresInSeconds")

  @Volatile
  private var constructorRef: Constructor<OtpSendResponse>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OtpSendResponse").append(')') }

  override fun fromJson(reader: JsonReader): OtpSendResponse {
    var message: String? = null
    var destination: String? = null
    // Placeholder only: if the key never appears, the defaults constructor sees bit 2 set and
    // replaces this 0 with 600.
    var expiresInSeconds: Int = 0
    // Bit 2 (value 4) marks the third parameter, expiresInSeconds, and -1 means nothing has been
    // read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // Neither string has a default, so a null value throws here and a missing key throws after
        // the loop.
        1 -> destination = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination",
            "destination", reader)
        2 -> {
          expiresInSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "expiresInSeconds", "expires_in_seconds", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -5, which is -1 with bit 2 cleared. Example: {"message":"m","destination":"d"}
    // leaves mask0 at -1, so the else branch runs and yields expiresInSeconds 600.
    return if (mask0 == 0xfffffffb.toInt()) {
      OtpSendResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        destination = destination ?: throw Util.missingProperty("destination", "destination", reader)
            ,
        expiresInSeconds = expiresInSeconds
      )
    } else {
      // The signature is String, String, the int value, the int mask and DefaultConstructorMarker,
      // and the marker argument is passed as null.
      val localConstructor: Constructor<OtpSendResponse> = this.constructorRef ?:
          OtpSendResponse::class.java.getDeclaredConstructor(kotlin.String::class.java,
          kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType,
          kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          message ?: throw Util.missingProperty("message", "message", reader),
          destination ?: throw Util.missingProperty("destination", "destination", reader),
          expiresInSeconds,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OtpSendResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("destination")
    stringAdapter.toJson(writer, value_.destination)
    writer.name("expires_in_seconds")
    intAdapter.toJson(writer, value_.expiresInSeconds)
    writer.endObject()
  }
}
