/*
 * Immutable screen state for a password reset request: loading, error text, success.
 */
package com.jalranor.ai.ui.onboarding

data class ForgotPasswordUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isSuccess: Boolean = false
)
