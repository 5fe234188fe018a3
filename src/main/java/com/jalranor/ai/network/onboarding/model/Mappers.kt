package com.jalranor.ai.network.onboarding.model

import com.jalranor.ai.domain.onboarding.HealthProfile
import com.jalranor.ai.domain.onboarding.HealthProfileInput
import com.jalranor.ai.domain.onboarding.HealthProfileOptions
import com.jalranor.ai.domain.onboarding.KnownConditionOption
import com.jalranor.ai.domain.onboarding.OnboardingStatus
import com.jalranor.ai.domain.onboarding.OnboardingTokens
import com.jalranor.ai.domain.onboarding.OtpSendResult
import com.jalranor.ai.domain.onboarding.RegisterEmailResult
import com.jalranor.ai.domain.onboarding.UserRole

fun OnboardingStatusResponse.toDomain(): OnboardingStatus = OnboardingStatus(
    emailVerified = emailVerified,
    phoneVerified = phoneVerified,
    healthProfileCompleted = healthProfileCompleted,
    onboardingCompleted = onboardingCompleted,
    patientId = patientId,
)

fun KnownConditionOptionResponse.toDomain(): KnownConditionOption = KnownConditionOption(
    code = code,
    labelEn = labelEn,
    labelId = labelId,
)

/**
 * Genders pass through as the raw list of string maps; only the conditions are converted element
 * by element.
 */
fun HealthProfileOptionsResponse.toDomain(): HealthProfileOptions = HealthProfileOptions(
    genders = genders,
    knownConditions = knownConditions.map { it.toDomain() },
)

fun HealthProfileOnboardingResponse.toDomain(): HealthProfile = HealthProfile(
    patientId = patientId,
    dateOfBirth = dateOfBirth,
    gender = gender,
    knownConditions = knownConditions,
    otherConditions = otherConditions,
    currentMedications = currentMedications,
    onboardingCompleted = onboardingCompleted,
)

fun RegisterResponse.toDomain(): RegisterEmailResult =
    RegisterEmailResult(message = message, email = email)

fun OtpSendResponse.toDomain(): OtpSendResult = OtpSendResult(
    message = message,
    destination = destination,
    expiresInSeconds = expiresInSeconds,
)

/**
 * onboarding is always mapped, while healthProfile stays null when the response has none.
 */
fun OnboardingTokenResponse.toDomain(): OnboardingTokens = OnboardingTokens(
    accessToken = accessToken,
    refreshToken = refreshToken,
    tokenType = tokenType,
    onboarding = onboarding.toDomain(),
    healthProfile = healthProfile?.toDomain(),
)

/**
 * The request is built from the input fields only; unlike HealthProfile, it carries no patient id
 * or completion flag.
 */
fun HealthProfileInput.toRequest(): HealthProfileOnboardingRequest = HealthProfileOnboardingRequest(
    dateOfBirth = dateOfBirth,
    gender = gender,
    knownConditions = knownConditions,
    otherConditions = otherConditions,
    currentMedications = currentMedications,
)

/**
 * Matches by constant name, so every role name must also exist in UserRoleDto; a name with no
 * match makes valueOf throw IllegalArgumentException.
 */
fun UserRole.toDto(): UserRoleDto = UserRoleDto.valueOf(name)
