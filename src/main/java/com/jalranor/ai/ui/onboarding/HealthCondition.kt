/*
 * Six selectable health conditions, each carrying a lower-case snake_case code string.
 */
package com.jalranor.ai.ui.onboarding

internal enum class HealthCondition(val code: String) {
    DIABETES("diabetes"),
    HYPERTENSION("hypertension"),
    HIGH_CHOLESTEROL("high_cholesterol"),
    HEART_DISEASE("heart_disease"),
    ALLERGY("allergy"),
    OTHER("other")
}
