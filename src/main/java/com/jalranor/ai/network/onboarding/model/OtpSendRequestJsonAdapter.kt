/*
 * Converts OtpSendRequest to and from JSON through Moshi's streaming reader and writer. fromJson
 * reads the four known keys into locals, skips any other key, and records in mask0 whether
 * language was present. If language was present, it calls the primary constructor directly. If
 * not, it finds the Kotlin defaults constructor by reflection, caches it in constructorRef and
 * passes it the mask so the class supplies its own language value. toJson always writes all four
 * keys in a fixed order.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OtpSendRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<OtpSendRequest>() {
  /**
   * selectName returns the index of a matched key in this list, 0 to 3, or -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("purpose", "email", "phone",
      "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "purpose")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; threads racing on first
   * use each look it up and store an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<OtpSendRequest>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OtpSendRequest").append(')') }

  override fun fromJson(reader: JsonReader): OtpSendRequest {
    var purpose: String? = null
    var email: String? = null
    var phone: String? = null
    var language: String? = null
    // Starts with all bits set; bit 3 (value 8) stands for language, the fourth parameter, and is
    // cleared only when that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here at once, while an absent key is only caught after the
        // loop by missingProperty.
        0 -> purpose = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purpose",
            "purpose", reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        2 -> phone = nullableStringAdapter.fromJson(reader)
        3 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is -9, that is -1 with bit 3 cleared, so language was read and no default is
    // needed.
    return if (mask0 == 0xfffffff7.toInt()) {
      OtpSendRequest(
        purpose = purpose ?: throw Util.missingProperty("purpose", "purpose", reader),
        email = email,
        phone = phone,
        language = language as kotlin.String
      )
    } else {
      // Parameter list of the synthetic constructor: the four values, the int mask and a marker,
      // which is passed as null below.
      val localConstructor: Constructor<OtpSendRequest> = this.constructorRef ?:
          OtpSendRequest::class.java.getDeclaredConstructor(kotlin.String::class.java,
          kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
          kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          purpose ?: throw Util.missingProperty("purpose", "purpose", reader),
          email,
          phone,
          language,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OtpSendRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purpose")
    stringAdapter.toJson(writer, value_.purpose)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}
