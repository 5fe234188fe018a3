/*
 * Reads and writes OnboardingTokenResponse JSON and hands the nested onboarding and health_profile
 * objects to their own adapters. fromJson collects fields into locals and uses a bit mask to
 * record whether token_type was seen. If it was, the data class constructor is called directly. If
 * not, a reflective constructor that takes the mask is used, so that Kotlin fills in the "bearer"
 * default. On either path, access_token, refresh_token and onboarding must be present and
 * non-null.
 */
package com.jalranor.ai.network.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OnboardingTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
      "token_type", "onboarding", "health_profile")

  /**
   * One adapter is shared by access_token, refresh_token and token_type, all of which are non-null
   * strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val onboardingStatusResponseAdapter: JsonAdapter<OnboardingStatusResponse> =
      moshi.adapter(OnboardingStatusResponse::class.java, emptySet(), "onboarding")

  private val nullableHealthProfileOnboardingResponseAdapter:
      JsonAdapter<HealthProfileOnboardingResponse?> =
      moshi.adapter(HealthProfileOnboardingResponse::class.java, emptySet(), "healthProfile")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OnboardingTokenResponse").append(')') }

  @Volatile
  private var constructorRef: Constructor<OnboardingTokenResponse>? = null

  override fun fromJson(reader: JsonReader): OnboardingTokenResponse {
    var accessToken: String? = null
    var refreshToken: String? = null
    var tokenType: String? = null
    var onboarding: OnboardingStatusResponse? = null
    var healthProfile: HealthProfileOnboardingResponse? = null
    // -1 has every bit set, and a set bit marks a parameter that should take its default. Only bit
    // value 4 is ever cleared, which stands for the third parameter, tokenType.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            accessToken = stringAdapter.fromJson(reader)
            if (accessToken == null) {
                throw Util.unexpectedNull("accessToken", "access_token", reader)
            }
        }
        1 -> {
            refreshToken = stringAdapter.fromJson(reader)
            if (refreshToken == null) {
                throw Util.unexpectedNull("refreshToken", "refresh_token", reader)
            }
        }
        2 -> {
            tokenType = stringAdapter.fromJson(reader)
            if (tokenType == null) {
                throw Util.unexpectedNull("tokenType", "token_type", reader)
            }
            // Clearing bit value 4 turns -1 into 0xfffffffb, which marks tokenType as supplied.
            mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
            onboarding = onboardingStatusResponseAdapter.fromJson(reader)
            if (onboarding == null) {
                throw Util.unexpectedNull("onboarding", "onboarding", reader)
            }
        }
        // health_profile may be null or absent; either way it stays null and raises no error.
        4 -> healthProfile = nullableHealthProfileOnboardingResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only if token_type was read, so every parameter has an explicit
    // value and the plain constructor is enough. The cast of tokenType never meets null, because a
    // null token_type has already thrown.
    if (mask0 == 0xfffffffb.toInt()) {
      if (accessToken == null) {
          throw Util.missingProperty("accessToken", "access_token", reader)
      }
      if (refreshToken == null) {
          throw Util.missingProperty("refreshToken", "refresh_token", reader)
      }

      return OnboardingTokenResponse(
        accessToken = accessToken,
        refreshToken = refreshToken,
        tokenType = tokenType as String,
        onboarding = onboarding ?:
            throw Util.missingProperty("onboarding", "onboarding", reader),
        healthProfile = healthProfile
      )
    }
    // The parameter types are the five fields followed by the Int mask and the marker type. This
    // matches the Kotlin constructor that applies declared defaults for set mask bits, so here
    // tokenType's null becomes "bearer".
    val localConstructor = this.constructorRef ?:
        OnboardingTokenResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, OnboardingStatusResponse::class.java,
            HealthProfileOnboardingResponse::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The required fields are checked again here, because this path skips the checks in the branch
    // above.
    val localAccessToken = accessToken ?:
        throw Util.missingProperty("accessToken", "access_token", reader)
    val localRefreshToken = refreshToken ?:
        throw Util.missingProperty("refreshToken", "refresh_token", reader)
    // The trailing null fills the marker parameter, and mask0 still holds -1.
    return localConstructor.newInstance(
        localAccessToken,
        localRefreshToken,
        tokenType,
        onboarding ?:
            throw Util.missingProperty("onboarding", "onboarding", reader),
        healthProfile,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value_: OnboardingTokenResponse?) {
    // A null value throws instead of writing JSON null. Nested objects are written by their
    // delegate adapters, and the keys follow the same order as options.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("token_type")
    stringAdapter.toJson(writer, value_.tokenType)
    writer.name("onboarding")
    onboardingStatusResponseAdapter.toJson(writer, value_.onboarding)
    writer.name("health_profile")
    nullableHealthProfileOnboardingResponseAdapter.toJson(writer, value_.healthProfile)
    writer.endObject()
  }
}
