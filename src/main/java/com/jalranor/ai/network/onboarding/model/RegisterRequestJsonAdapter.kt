/*
 * Converts RegisterRequest to and from a JSON object with keys email, password, full_name, role
 * and language, using a shared String adapter and a UserRoleDto adapter. fromJson requires the
 * first three keys and tracks in a bit mask which of the two defaulted ones appeared. It uses the
 * plain constructor only when both appeared; otherwise it calls the reflected defaults constructor
 * cached in constructorRef. toJson writes all five keys, defaults included.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ArrayInDataClass")
class RegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequest>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("email", "password", "full_name", "role", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * Role values go through whatever adapter Moshi supplies for UserRoleDto, so their JSON form is
   * decided there.
   */
  private val userRoleDtoAdapter: JsonAdapter<UserRoleDto> =
      moshi.adapter(UserRoleDto::class.java, emptySet(), "role")

  @Volatile
  private var constructorRef: Constructor<RegisterRequest>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RegisterRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterRequest {
    var _reader: JsonReader = reader
    var email: String? = null
    var password: String? = null
    var fullName: String? = null
    var role: UserRoleDto? = null
    var language: String? = null
    // Bit positions follow the constructor: 0 email, 1 password, 2 fullName, 3 role, 4 language; a
    // set bit asks for that parameter's default.
    var _mask0 = -1
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("email", "email",
            _reader)
        1 -> password = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("password",
            "password", _reader)
        2 -> fullName = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("fullName",
            "full_name", _reader)
        3 -> {
          role = userRoleDtoAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("role", "role",
              _reader)
          // Clears bit 3; reading language clears bit 4, so when both are present -1 loses 8 and
          // 16 and becomes 0xffffffe7.
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          language = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("language",
              "language", _reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // For example, a body with role but no language leaves 0xffffffef, fails this test and takes
    // the reflective path, where language becomes "en".
    if (_mask0 == 0xffffffe7.toInt()) {
      return RegisterRequest(
          email = email ?: throw Util.missingProperty("email", "email", _reader),
          password = password ?: throw Util.missingProperty("password", "password", _reader),
          fullName = fullName ?: throw Util.missingProperty("fullName", "full_name", _reader),
          role = role as UserRoleDto,
          language = language as String
      )
    } else {
      // Parameter types must match the synthetic constructor exactly: five values, the int mask,
      // then the marker; the lookup happens once and is reused.
      val localConstructor: Constructor<RegisterRequest> = this.constructorRef ?:
          RegisterRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, UserRoleDto::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", _reader),
          password ?: throw Util.missingProperty("password", "password", _reader),
          fullName ?: throw Util.missingProperty("fullName", "full_name", _reader),
          role,
          language,
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegisterRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written even when it holds its default, so output always carries explicit
    // role and language.
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("role")
    userRoleDtoAdapter.toJson(writer, value_.role)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}
