/*
 * Converts ChangePasswordRequest to and from a JSON object with two required strings. fromJson
 * collects each field as it appears, in any order, and skips unknown keys. It then checks that
 * both fields arrived. toJson writes the two fields back in a fixed order.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangePasswordRequest>() {
  /**
   * The order here fixes the indices that selectName returns: 0 for current_password and 1 for
   * new_password.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_password",
      "new_password")

  /**
   * One String adapter serves both fields, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "currentPassword")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChangePasswordRequest").append(')') }

  override fun fromJson(reader: JsonReader): ChangePasswordRequest {
    var currentPassword: String? = null
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws at once instead of being stored.
        0 -> currentPassword = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentPassword", "current_password", reader)
        1 -> newPassword = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("newPassword", "new_password", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that was never seen is still null and throws here. current_password is checked
    // first, so an empty object reports that key.
    return ChangePasswordRequest(
      currentPassword = currentPassword ?:
          throw Util.missingProperty("currentPassword", "current_password", reader),
      newPassword = newPassword ?: throw Util.missingProperty("newPassword", "new_password",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_password")
    stringAdapter.toJson(writer, value_.currentPassword)
    writer.name("new_password")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.endObject()
  }
}
