/*
 * Settings view model, injected by Hilt, whose logout signs out through the auth repository and
 * then runs the caller's callback.
 */
package com.jalranor.ai.ui.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalranor.ai.domain.auth.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {

    fun logout(onComplete: () -> Unit) {
        viewModelScope.launch {
            authRepository.logout()
            // Runs only after logout returns normally; a thrown exception or cancellation of the
            // view model scope skips it.
            onComplete()
        }
    }
}
