/*
 * One selectable condition: a code with two label strings.
 */
package com.jalranor.ai.domain.onboarding

data class KnownConditionOption(
    val code: String,
    val labelEn: String,
    val labelId: String
)
