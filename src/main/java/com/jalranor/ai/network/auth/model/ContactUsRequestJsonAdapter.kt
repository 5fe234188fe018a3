/*
 * Converts ContactUsRequest to and from JSON: three required strings, two nullable ones, and a
 * language that may be left out. fromJson records in mask0 whether language was read. If it was,
 * the plain constructor runs. If not, a reflected constructor that takes a bit mask lets Kotlin
 * fill in the declared default. That constructor is looked up lazily and kept in constructorRef
 * for later calls.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactUsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactUsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("full_name", "email", "message",
      "organization", "role_interest", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fullName")

  /**
   * Used for organization and role_interest, which accept JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "organization")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ContactUsRequest").append(')') }

  override fun fromJson(reader: JsonReader): ContactUsRequest {
    var fullName: String? = null
    var email: String? = null
    var message: String? = null
    var organization: String? = null
    var roleInterest: String? = null
    var language: String? = null
    // Starts with every bit set, and a set bit marks a parameter that should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
            "full_name", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        3 -> organization = nullableStringAdapter.fromJson(reader)
        4 -> roleInterest = nullableStringAdapter.fromJson(reader)
        5 -> {
          language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
              "language", reader)
          // Clears bit 5, the bit for the sixth parameter, language, which is the only bit
          // 0xffffffdf leaves out.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With language present, mask0 equals 0xffffffdf and the direct constructor runs, so
    // language!! cannot fail. With language absent, mask0 stays -1 and the else branch gives
    // language its default "en".
    return if (mask0 == 0xffffffdf.toInt()) {
      ContactUsRequest(
        fullName = fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        organization = organization,
        roleInterest = roleInterest,
        language = language!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      (this.constructorRef ?: run {
        // The parameter list is the six fields, then the Int mask and the marker that the
        // default-argument constructor takes.
        val constructorRef = ContactUsRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
        constructorRef
      }).newInstance(
        fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
        email ?: throw Util.missingProperty("email", "email", reader),
        message ?: throw Util.missingProperty("message", "message", reader),
        organization,
        roleInterest,
        language,
        mask0,
        null
      )
    }
  }

  /**
   * Writes all six keys in declaration order. For a null organization or role_interest, the
   * writer's serializeNulls setting decides whether the key appears.
   */
  override fun toJson(writer: JsonWriter, value_: ContactUsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("full_name")
    stringAdapter.toJson(writer, value_.fullName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("organization")
    nullableStringAdapter.toJson(writer, value_.organization)
    writer.name("role_interest")
    nullableStringAdapter.toJson(writer, value_.roleInterest)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.endObject()
  }

  /**
   * Volatile, so a constructor cached by one thread is seen by others. Until it is set, each call
   * on the default path looks the constructor up.
   */
  @Volatile
  private var constructorRef: Constructor<ContactUsRequest>? = null
}
