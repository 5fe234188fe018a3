/*
 * Shared screen state: a loading flag, an error message and a machine-readable error code.
 */
package com.jalranor.ai.ui.onboarding

data class OnboardingUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null
)
