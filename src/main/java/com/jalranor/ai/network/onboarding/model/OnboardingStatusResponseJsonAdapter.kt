/*
 * Converts the onboarding status JSON object to and from OnboardingStatusResponse with Moshi.
 * fromJson walks the object's keys, matches each against the options table by position and stores
 * each value in a local nullable variable. Only after the whole object is read does it check that
 * the four boolean flags were present, and then it builds the response. toJson writes all five
 * keys in a fixed order, using the same two delegate adapters.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingStatusResponse>() {
  /**
   * Order matters: selectName returns the index of the matched name in this list, and the branches
   * in fromJson are keyed by those indexes, so any reordering or insertion here must be mirrored
   * there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email_verified", "phone_verified",
      "health_profile_completed", "onboarding_completed", "patient_id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "emailVerified")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "patientId")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OnboardingStatusResponse").append(')') }

  override fun fromJson(reader: JsonReader): OnboardingStatusResponse {
    // The locals start as null, so after the loop null means the key was never seen. A key that
    // appears twice is simply overwritten, so the last value wins.
    var emailVerified: Boolean? = null
    var phoneVerified: Boolean? = null
    var healthProfileCompleted: Boolean? = null
    var onboardingCompleted: Boolean? = null
    var patientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            emailVerified = booleanAdapter.fromJson(reader)
            // A flag that is present but JSON null fails here, as soon as it is read, with
            // unexpectedNull. A key that is absent is caught only after endObject, with
            // missingProperty.
            if (emailVerified == null) {
                throw Util.unexpectedNull("emailVerified", "email_verified", reader)
            }
        }
        1 -> {
            phoneVerified = booleanAdapter.fromJson(reader)
            if (phoneVerified == null) {
                throw Util.unexpectedNull("phoneVerified", "phone_verified", reader)
            }
        }
        2 -> {
            healthProfileCompleted = booleanAdapter.fromJson(reader)
            if (healthProfileCompleted == null) {
                throw Util.unexpectedNull("healthProfileCompleted",
                    "health_profile_completed", reader)
            }
        }
        3 -> {
            onboardingCompleted = booleanAdapter.fromJson(reader)
            if (onboardingCompleted == null) {
                throw Util.unexpectedNull("onboardingCompleted", "onboarding_completed", reader)
            }
        }
        // patient_id has no null check, so a JSON null and an absent key both leave patientId as
        // null.
        4 -> patientId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed, both name and value, so extra fields from the server do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These presence checks run after the loop, so key order in the input does not matter. For
    // example, an object with all flags except email_verified fails here, naming both the property
    // and the JSON key.
    if (emailVerified == null) {
        throw Util.missingProperty("emailVerified", "email_verified", reader)
    }
    if (phoneVerified == null) {
        throw Util.missingProperty("phoneVerified", "phone_verified", reader)
    }
    if (healthProfileCompleted == null) {
        throw Util.missingProperty("healthProfileCompleted",
            "health_profile_completed", reader)
    }
    if (onboardingCompleted == null) {
        throw Util.missingProperty("onboardingCompleted", "onboarding_completed", reader)
    }
    return OnboardingStatusResponse(
        emailVerified = emailVerified,
        phoneVerified = phoneVerified,
        healthProfileCompleted = healthProfileCompleted,
        onboardingCompleted = onboardingCompleted,
        patientId = patientId
    )
  }

  override fun toJson(writer: JsonWriter, value_: OnboardingStatusResponse?) {
    // Writing a null response is refused; a caller that needs null output wraps this adapter with
    // nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email_verified")
    booleanAdapter.toJson(writer, value_.emailVerified)
    writer.name("phone_verified")
    booleanAdapter.toJson(writer, value_.phoneVerified)
    writer.name("health_profile_completed")
    booleanAdapter.toJson(writer, value_.healthProfileCompleted)
    writer.name("onboarding_completed")
    booleanAdapter.toJson(writer, value_.onboardingCompleted)
    writer.name("patient_id")
    nullableStringAdapter.toJson(writer, value_.patientId)
    writer.endObject()
  }
}
