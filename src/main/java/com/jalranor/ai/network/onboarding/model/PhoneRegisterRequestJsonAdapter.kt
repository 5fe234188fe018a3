/*
 * Reads and writes PhoneRegisterRequest as a JSON object with keys phone, full_name and language.
 * fromJson collects the values while a bit mask records which defaulted properties appeared. It
 * then builds the object through the ordinary constructor, or, when language was absent, through
 * Kotlin's synthetic defaults constructor, found by reflection and cached in constructorRef.
 * toJson always writes all three keys.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ArrayInDataClass")
class PhoneRegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PhoneRegisterRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "full_name", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  /**
   * Looked up on first need and reused; two threads racing may each do the lookup and store an
   * equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PhoneRegisterRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PhoneRegisterRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): PhoneRegisterRequest {
    var _reader: JsonReader = reader
    var phone: String? = null
    var fullName: String? = null
    var language: String? = null
    // Each set bit asks for the default of the parameter at that position (0 phone, 1 fullName, 2
    // language); reading language clears bit 2, leaving 0xfffffffb.
    var _mask0 = -1
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> phone = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("phone", "phone",
            _reader)
        1 -> fullName = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("fullName",
            "full_name", _reader)
        2 -> {
          language = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("language",
              "language", _reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Equal only when language was read, so the cast below cannot fail and no default is needed.
    if (_mask0 == 0xfffffffb.toInt()) {
      return PhoneRegisterRequest(
          phone = phone ?: throw Util.missingProperty("phone", "phone", _reader),
          fullName = fullName ?: throw Util.missingProperty("fullName", "full_name", _reader),
          language = language as String
      )
    } else {
      // With bit 2 set, the synthetic constructor ignores the null language and uses "id"; the set
      // bits for phone and fullName change nothing, as neither has a default.
      val localConstructor: Constructor<PhoneRegisterRequest> = this.constructorRef ?:
          PhoneRegisterRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          phone ?: throw Util.missingProperty("phone", "phone", _reader),
          fullName ?: throw Util.missingProperty("fullName", "full_name", _reader),
          language,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PhoneRegisterRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}
