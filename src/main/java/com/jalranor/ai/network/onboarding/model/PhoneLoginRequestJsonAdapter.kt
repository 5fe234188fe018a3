/*
 * Converts PhoneLoginRequest to and from a JSON object with the keys phone and code, both required
 * non-null strings. fromJson walks the object once, matches each key against the options table,
 * and only after the closing brace checks that both values arrived. toJson writes both keys in a
 * fixed order. One shared String adapter handles every value.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ArrayInDataClass")
class PhoneLoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneLoginRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  /**
   * Capacity 39 is the exact result length: 21 characters of prefix, 17 of class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PhoneLoginRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): PhoneLoginRequest {
    var _reader: JsonReader = reader
    var phone: String? = null
    var code: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      // selectName gives the key's index in options (0 for phone, 1 for code) or -1 for any other
      // key; a repeated key overwrites the earlier value.
      when (_reader.selectName(options)) {
        0 -> phone = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("phone", "phone",
            _reader)
        1 -> code = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("code", "code",
            _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return PhoneLoginRequest(
        phone = phone ?: throw Util.missingProperty("phone", "phone", _reader),
        code = code ?: throw Util.missingProperty("code", "code", _reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhoneLoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
