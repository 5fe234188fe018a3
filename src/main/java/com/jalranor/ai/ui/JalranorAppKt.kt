package com.jalranor.ai.ui

import androidx.compose.runtime.MutableState
import com.jalranor.ai.data.LanguagePreferencesRepository
import com.jalranor.ai.data.UserPreferencesRepository
import com.jalranor.ai.ui.localization.AppLanguage
import com.jalranor.ai.ui.localization.AppStrings

private suspend fun persistLanguage(
    languagePreferencesRepository: LanguagePreferencesRepository,
    language: AppLanguage,
) {
    languagePreferencesRepository.setLanguage(language)
}

private suspend fun loginWithEmail(
    userPreferencesRepository: UserPreferencesRepository,
    email: String,
    strings: AppStrings,
) {
    // Every email login stores the same fixed session token, not a per-user value.
    userPreferencesRepository.login(
        email = email,
        displayName = displayNameFrom(email, strings.common.defaultUserName),
        token = "local-session",
    )
}

private suspend fun loginWithPhone(
    userPreferencesRepository: UserPreferencesRepository,
    pendingPhone: MutableState<String>,
) {
    // The phone number goes into the email field, and the display name is left empty.
    userPreferencesRepository.login(
        email = pendingPhone.value,
        displayName = "",
        token = "local-session",
    )
}

private suspend fun logoutUser(userPreferencesRepository: UserPreferencesRepository) {
    userPreferencesRepository.logout()
}
