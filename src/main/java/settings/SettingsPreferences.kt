/*
 * Persists the settings in a private SharedPreferences file named settings, each value under its
 * own key with a default. Theme mode is also mirrored in Compose state, so a theme change reaches
 * composables reading it without a restart. Every other value is read from the file on each get.
 */
package settings

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's settings. The theme mode is also held as snapshot state, so a change recomposes the
 * running app.
 */
@Singleton
class SettingsPreferences @Inject constructor(@ApplicationContext context: Context) {
    private val preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * Read once at construction. An absent key gives SYSTEM, but a stored name that matches no
     * constant throws here and fails the singleton's creation.
     */
    private val themeModeState = mutableStateOf(
        preferences.getString("theme_mode", ThemeMode.SYSTEM.name).let { name ->
            ThemeMode.entries.firstOrNull { it.name == name } ?: error("Unexpected enum name: $name")
        }
    )

    var themeMode: ThemeMode
        get() = themeModeState.value
        set(value) {
            // apply writes in the background. The state is set right after, so readers see the new
            // mode at once.
            preferences.edit().putString("theme_mode", value.name).apply()
            themeModeState.value = value
        }

    var isSoundEnabled: Boolean
        get() = preferences.getBoolean("is_sound_enabled", true)
        set(value) = preferences.edit().putBoolean("is_sound_enabled", value).apply()

    var isVibrationEnabled: Boolean
        get() = preferences.getBoolean("is_vibration_enabled", true)
        set(value) = preferences.edit().putBoolean("is_vibration_enabled", value).apply()

    /**
     * Stored as the constant's name and defaults to GOOGLE. Callers turn it back into a
     * SearchEngineKey with valueOf.
     */
    var searchEngineKey: String
        get() = preferences.getString("search_engine_key", SearchEngineKey.GOOGLE.name)!!
        set(value) = preferences.edit().putString("search_engine_key", value).apply()
}

/**
 * Declared in the order of the settings labels, which index by ordinal.
 */
enum class ThemeMode { SYSTEM, DARK, LIGHT }

/**
 * Each engine pairs a label with a URL template whose single %s takes the encoded query.
 */
enum class SearchEngineKey(val displayName: String, private val urlTemplate: String) {
    GOOGLE("Google", "https://www.google.com/search?q=%s"),
    YANDEX("Yandex", "https://yandex.ru/search/?text=%s"),
    BING("Bing", "https://www.bing.com/search?q=%s"),
    DUCK_DUCK_GO("DuckDuckGo", "https://duckduckgo.com/?q=%s");

    fun searchUrl(query: String): String = urlTemplate.format(android.net.Uri.encode(query))
}
