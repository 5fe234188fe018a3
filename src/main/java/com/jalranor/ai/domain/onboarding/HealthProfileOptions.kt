/*
 * Lists gender choices as string maps alongside known-condition options.
 */
package com.jalranor.ai.domain.onboarding

data class HealthProfileOptions(
    val genders: List<Map<String, String>>,
    val knownConditions: List<KnownConditionOption>
)
