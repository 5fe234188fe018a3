/*
 * Sends a password reset request for an email and language, and exposes its progress as a
 * read-only state flow. submit sets loading, waits for the repository, then records either success
 * or the error message. resetState puts everything back to defaults.
 */
package com.jalranor.ai.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalranor.ai.domain.auth.AuthRepository
import com.jalranor.ai.domain.auth.ForgotPasswordInput
import com.jalranor.ai.domain.common.NetworkResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val repository: AuthRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ForgotPasswordUiState())
    val uiState: StateFlow<ForgotPasswordUiState> = _uiState

    fun submit(email: String, language: String) {
        viewModelScope.launch {
            // Clearing the previous error here keeps a retry from showing a stale message while it
            // loads.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            val input = ForgotPasswordInput(
                email = email,
                language = language
            )

            when (val result = repository.forgotPassword(input)) {
                is NetworkResult.Success -> {
                    // isSuccess stays true until resetState, because a later submit only resets
                    // isLoading and errorMessage.
                    _uiState.update { it.copy(isLoading = false, isSuccess = true) }
                }
                is NetworkResult.Error -> {
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = result.message
                        )
                    }
                }
                // A Loading result is ignored, so isLoading would stay true if the repository
                // returned it.
                NetworkResult.Loading -> Unit
            }
        }
    }

    fun resetState() {
        _uiState.update { ForgotPasswordUiState() }
    }
}
