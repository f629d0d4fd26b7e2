package app.actions

import android.net.Uri
import androidx.annotation.StringRes
import app.resources.StringResolver
import app.scan.result.CodeAction
import app.scan.result.OpenUrlAction
import settings.SearchEngineKey
import settings.SettingsPreferences
import javax.inject.Inject

class CodeActionHelper @Inject constructor(
    val stringResolver: StringResolver,
    private val settingsPreferences: SettingsPreferences,
) {
    /**
     * Searches the value with the engine chosen in settings.
     */
    fun searchAction(@StringRes titleRes: Int, value: String): CodeAction {
        val engine = SearchEngineKey.valueOf(settingsPreferences.searchEngineKey)
        return OpenUrlAction(engine.searchUrl(value), titleRes = titleRes)
    }

    companion object {
        /**
         * The url to open: as given when it has a scheme, else as an http address.
         */
        fun withScheme(url: String): String = if (Uri.parse(url).scheme != null) url else "http://$url"
    }
}
