/*
 * Saves the chosen app language in its own Preferences DataStore file and exposes it as a Flow.
 * setLanguage writes the enum's storage key, and the language flow reads that key back through
 * AppLanguage.fromStorageKey.
 */
package com.jalranor.ai.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.jalranor.ai.ui.localization.AppLanguage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Own store, so clearing the session on logout keeps the chosen language.
 */
private val Context.languageDataStore by preferencesDataStore(name = "language_prefs")

/**
 * DataStore-backed app language, saved by its storage key.
 */
class LanguagePreferencesRepository(context: Context) {
    // The application context stops the store from holding on to an activity.
    private val dataStore = context.applicationContext.languageDataStore

    /** An absent or unknown key reads as [AppLanguage.DEFAULT]. */
    val language: Flow<AppLanguage> = dataStore.data.map { prefs ->
        AppLanguage.fromStorageKey(prefs[LANGUAGE])
    }

    suspend fun setLanguage(language: AppLanguage) {
        // edit applies the change atomically, and collectors of language then receive the new
        // value.
        dataStore.edit { it[LANGUAGE] = language.storageKey }
    }

    private companion object {
        val LANGUAGE = stringPreferencesKey("language")
    }
}
