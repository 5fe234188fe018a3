/*
 * Reads and writes AdminGoogleLoginRequest as a JSON object with one id_token string. It throws
 * when that value is null or missing and skips any other keys.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdminGoogleLoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdminGoogleLoginRequest>() {
  /**
   * selectName gives 0 for id_token and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id_token")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "idToken")

  /**
   * The capacity of 45 equals the length of the returned text: 21 + 23 + 1 characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AdminGoogleLoginRequest").append(')') }

  override fun fromJson(reader: JsonReader): AdminGoogleLoginRequest {
    var idToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated id_token key overwrites the earlier value, while an explicit JSON null throws
        // at once.
        0 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken",
            "id_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If idToken is still null here, the key never appeared, so this throws instead of building
    // the object.
    return AdminGoogleLoginRequest(
      idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdminGoogleLoginRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_token")
    stringAdapter.toJson(writer, value_.idToken)
    writer.endObject()
  }
}
