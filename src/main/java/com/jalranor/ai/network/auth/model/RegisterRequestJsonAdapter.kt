/*
 * Reads and writes RegisterRequest as a JSON object keyed email, password, full_name, role and
 * language. While reading, each field lands in a nullable local, and mask0 records which of the
 * two defaulted fields were present by clearing one bit for each. After the object ends, the mask
 * chooses between the plain constructor and a reflected defaults constructor, which is looked up
 * once and kept in constructorRef. Writing always emits all five keys.
 */
package com.jalranor.ai.network.auth.model

import com.jalranor.ai.network.onboarding.model.UserRoleDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterRequest>() {

    /**
     * Volatile so that a constructor stored by one thread is seen by others. fromJson fills it in
     * the first time it needs it.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterRequest>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "password", "full_name", "role", "language")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    private val userRoleDtoAdapter: JsonAdapter<UserRoleDto> =
        moshi.adapter(UserRoleDto::class.java, emptySet(), "role")

    override fun toString(): String = "GeneratedJsonAdapter(RegisterRequest)"

    override fun fromJson(reader: JsonReader): RegisterRequest {
        var email: String? = null
        var password: String? = null
        var fullName: String? = null
        var role: UserRoleDto? = null
        var language: String? = null
        // Starts with every bit set. Bit 3 stands for role and bit 4 for language, matching their
        // parameter positions, and a set bit means that parameter takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value. An
            // explicit JSON null throws even for role or language, although both have defaults.
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                2 -> fullName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fullName", "full_name", reader)
                3 -> {
                    role = userRoleDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("role", "role", reader)
                    // 0xFFFFFFF7 clears only bit 3 (value 8), so -1 becomes -9 once role has been
                    // read.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    language = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)
                    // This clears bit 4 (value 16). With role also present, -1 - 8 - 16 gives -25.
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -25 means both defaulted parameters (role, language) were present in the JSON.
        if (mask0 == -25) {
            return RegisterRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                fullName = fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
                role = role as UserRoleDto,
                language = language as String,
            )
        } else {
            // Use the synthetic defaults constructor so missing parameters get their default values.
            val localConstructor: Constructor<RegisterRequest> = this.constructorRef
                ?: RegisterRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    UserRoleDto::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: JSON with only email, password and full_name leaves mask0 at -1. Role and
            // language are then passed as null, and the constructor replaces them with PATIENT and
            // "en". The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                fullName ?: throw Util.missingProperty("fullName", "full_name", reader),
                role,
                language,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegisterRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
