@file:JvmName("UserPreferencesRepositoryKt")

package com.jalranor.ai.data

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Renaming the store changes its file, leaving previously saved values unread.
 */
internal val Context.userDataStore by preferencesDataStore(name = "user_prefs")
