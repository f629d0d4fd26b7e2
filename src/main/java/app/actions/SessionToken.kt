package app.actions

import android.net.Uri
import androidx.annotation.StringRes
import app.resources.StringResolver
import app.scan.result.ResultError
import app.scan.result.UrlResultException
import settings.SearchEngineKey
import settings.SettingsPreferences
import javax.inject.Inject

class SessionToken @Inject constructor(
    val stringResolver: StringResolver,
    private val settingsPreferences: SettingsPreferences,
) {
    /**
     * Searches the value with the engine chosen in settings.
     */
    fun valueResult(@StringRes titleRes: Int, value: String): ResultError {
        val engine = SearchEngineKey.valueOf(settingsPreferences.searchEngineKey)
        return UrlResultException(engine.searchUrl(value), descriptionRes = titleRes)
    }

    companion object {
        /**
         * The url to open: as given when it has a scheme, else as an http address.
         */
        fun hostOf(url: String): String = if (Uri.parse(url).scheme != null) url else "http://$url"
    }
}
