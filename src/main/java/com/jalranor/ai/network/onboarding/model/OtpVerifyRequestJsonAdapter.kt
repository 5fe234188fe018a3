/*
 * Converts OtpVerifyRequest to and from JSON with Moshi, mapping fullName and healthProfile to
 * full_name and health_profile. No parameter has a default, so fromJson needs no mask or
 * reflection. It gathers the six values, skips unknown keys and calls the constructor once the
 * object ends. The nested health profile is read and written by an adapter that Moshi supplies for
 * HealthProfileOnboardingRequest. toJson writes all six keys in declaration order.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class OtpVerifyRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<OtpVerifyRequest>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("purpose", "email", "phone",
      "code", "full_name", "health_profile")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "purpose")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * Looked up from the Moshi instance when this adapter is built; it reads and writes the nested
   * object and accepts null.
   */
  private val nullableHealthProfileOnboardingRequestAdapter:
      JsonAdapter<HealthProfileOnboardingRequest?> =
      moshi.adapter(HealthProfileOnboardingRequest::class.java, emptySet(), "healthProfile")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OtpVerifyRequest").append(')') }

  override fun fromJson(reader: JsonReader): OtpVerifyRequest {
    var purpose: String? = null
    var email: String? = null
    var phone: String? = null
    var code: String? = null
    var fullName: String? = null
    // Nullable fields stay null when their keys are absent, and the constructor accepts that.
    var healthProfile: HealthProfileOnboardingRequest? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> purpose = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purpose",
            "purpose", reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        2 -> phone = nullableStringAdapter.fromJson(reader)
        // code, like purpose, is required: an explicit null throws here, and an absent key throws
        // missingProperty after the loop.
        3 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        4 -> fullName = nullableStringAdapter.fromJson(reader)
        5 -> healthProfile = nullableHealthProfileOnboardingRequestAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Example: {"purpose":"p","code":"1"} gives email, phone, fullName and healthProfile as null,
    // while dropping code throws missingProperty naming code.
    return OtpVerifyRequest(
      purpose = purpose ?: throw Util.missingProperty("purpose", "purpose", reader),
      email = email,
      phone = phone,
      code = code ?: throw Util.missingProperty("code", "code", reader),
      fullName = fullName,
      healthProfile = healthProfile
    )
  }

  override fun toJson(writer: JsonWriter, value_: OtpVerifyRequest?) {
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
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("full_name")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("health_profile")
    nullableHealthProfileOnboardingRequestAdapter.toJson(writer, value_.healthProfile)
    writer.endObject()
  }
}
