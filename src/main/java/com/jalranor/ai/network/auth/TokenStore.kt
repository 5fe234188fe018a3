package com.jalranor.ai.network.auth

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Separate DataStore instance for the onboarding token, stored as "onboarding_token".
 */
private val Context.onboardingTokenDataStore: DataStore<Preferences> by preferencesDataStore(name = "onboarding_token")
