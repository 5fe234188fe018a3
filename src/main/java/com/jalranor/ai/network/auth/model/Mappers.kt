/*
 * Extension functions copy auth response fields one for one into the domain result types. The last
 * function maps a domain user role onto the wire enum by constant name, and valueOf throws
 * IllegalArgumentException when UserRoleDto has no constant with exactly that name.
 */
package com.jalranor.ai.network.auth.model

import com.jalranor.ai.domain.auth.AuthTokens
import com.jalranor.ai.domain.auth.MessageResult
import com.jalranor.ai.domain.auth.RegisterResult
import com.jalranor.ai.domain.onboarding.UserRole
import com.jalranor.ai.network.onboarding.model.UserRoleDto

// ── Auth DTO → domain ────────────────────────────────────────────────────────

fun TokenResponse.toDomain(): AuthTokens =
    AuthTokens(accessToken = accessToken, refreshToken = refreshToken, tokenType = tokenType)

fun MessageResponse.toDomain(): MessageResult = MessageResult(message = message)

fun RegisterResponse.toDomain(): RegisterResult =
    RegisterResult(message = message, email = email)

/** Domain user-role choice → wire enum name (onboarding). */
fun UserRole.toDto(): UserRoleDto = UserRoleDto.valueOf(name)
