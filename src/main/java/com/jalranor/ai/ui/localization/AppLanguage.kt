/*
 * Lists the supported app languages, each with a storage key, flag emoji and display name, plus a
 * fallback default.
 */
package com.jalranor.ai.ui.localization

enum class AppLanguage(
    val storageKey: String,
    val flagEmoji: String,
    val displayName: String
) {
    INDONESIAN(
        storageKey = "id",
        flagEmoji = "🇮🇩",
        displayName = "Indonesia"
    ),
    ENGLISH(
        storageKey = "en",
        flagEmoji = "🇬🇧",
        displayName = "English"
    );

    companion object {
        val DEFAULT = INDONESIAN

        /**
         * A null or unmatched key falls back to DEFAULT, which is INDONESIAN.
         */
        fun fromStorageKey(key: String?): AppLanguage =
            entries.firstOrNull { it.storageKey == key } ?: DEFAULT
    }
}
