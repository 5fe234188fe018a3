/*
 * Persists login state in a Preferences DataStore and streams it as UserSession values. login
 * writes four keys in one edit, logout empties the store, and each change re-emits through session
 * with absent keys read as false or empty. The token is saved but never exposed in session.
 */
package com.jalranor.ai.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal val Context.userDataStore by preferencesDataStore(name = "user_prefs")

/**
 * DataStore-backed single source of truth for session / auth flags.
 */
class UserPreferencesRepository(context: Context) {
    private val dataStore = context.applicationContext.userDataStore

    val session: Flow<UserSession> = dataStore.data.map { prefs ->
        UserSession(
            isLoggedIn = prefs[Keys.LOGGED_IN] ?: false,
            email = prefs[Keys.EMAIL] ?: "",
            displayName = prefs[Keys.DISPLAY_NAME] ?: "",
        )
    }

    suspend fun login(email: String, displayName: String, token: String) {
        dataStore.edit { prefs ->
            prefs[Keys.LOGGED_IN] = true
            prefs[Keys.EMAIL] = email
            prefs[Keys.DISPLAY_NAME] = displayName
            prefs[Keys.AUTH_TOKEN] = token
        }
    }

    suspend fun logout() {
        // Clears every key in user_prefs, not only those listed in Keys.
        dataStore.edit { it.clear() }
    }

    // These strings are the stored key names, so renaming one leaves existing values unread.
    private object Keys {
        val LOGGED_IN = booleanPreferencesKey("logged_in")
        val EMAIL = stringPreferencesKey("email")
        val DISPLAY_NAME = stringPreferencesKey("display_name")
        val AUTH_TOKEN = stringPreferencesKey("auth_token")
    }
}
