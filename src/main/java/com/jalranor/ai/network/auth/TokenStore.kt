package com.jalranor.ai.network.auth

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first

/**
 * Separate DataStore instance for the onboarding token, stored as "onboarding_token".
 */
private val Context.onboardingTokenDataStore: DataStore<Preferences> by preferencesDataStore(name = "onboarding_token")

/** Holds the auth tokens that the repositories receive and the interceptor sends. */
interface TokenStore {
    suspend fun save(accessToken: String, refreshToken: String)

    /** Null until a token has been saved, and again after [clear]. */
    suspend fun accessToken(): String?

    suspend fun clear()
}

/** [TokenStore] kept in the app's onboarding_token DataStore. */
class DataStoreTokenStore(context: Context) : TokenStore {
    private val dataStore = context.applicationContext.onboardingTokenDataStore

    override suspend fun save(accessToken: String, refreshToken: String) {
        dataStore.edit { prefs ->
            prefs[ACCESS_TOKEN] = accessToken
            prefs[REFRESH_TOKEN] = refreshToken
        }
    }

    override suspend fun accessToken(): String? = dataStore.data.first()[ACCESS_TOKEN]

    override suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    private companion object {
        val ACCESS_TOKEN = stringPreferencesKey("access_token")
        val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
    }
}
