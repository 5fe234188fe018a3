/*
 * Converts ResendVerificationRequest to and from JSON by copying its two fields into a
 * ForgotPasswordRequest and letting that type's adapter do all the reading and writing.
 */
package com.jalranor.ai.network.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ResendVerificationRequest has the same wire shape as ForgotPasswordRequest (email, language
 * defaulting to "en"), so this adapter hands both directions to that one.
 */
class ResendVerificationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResendVerificationRequest>() {
    /**
     * Built once from the same Moshi and reused for every call.
     */
    private val delegate = ForgotPasswordRequestJsonAdapter(moshi)

    /**
     * Only email and language are copied from what the delegate read.
     */
    override fun fromJson(reader: JsonReader): ResendVerificationRequest =
        delegate.fromJson(reader).let { ResendVerificationRequest(email = it.email, language = it.language) }

    override fun toJson(writer: JsonWriter, value: ResendVerificationRequest?) {
        // Null values are rejected; wrap with nullSafe() to write JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Both request types therefore go out with identical keys.
        delegate.toJson(writer, ForgotPasswordRequest(email = value.email, language = value.language))
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResendVerificationRequest)"
}
