/*
 * A suspend producer for the theme state. It first stores the dark flag for the current
 * themeSetting. It then collects settings changes, and through CollectorAdapter kind 0 it rewrites
 * the flag for each new ThemeSetting. It stays suspended for as long as that collection runs.
 */
package app.qrscanner.di

import W9.c_2
import app.qrscanner.settings.SettingsChangesProducer
import k0.e0_2
import kotlin.coroutines.EmptyCoroutineContext
import ru.nordetia.qrscanner.MainActivity

// Publishes the current dark-theme flag, then follows settings changes.
class ThemeSyncCoroutine(val activity: MainActivity) : suspend (e0_2) -> Unit {
    override suspend fun invoke(state: e0_2) {
        val settings = activity.appSettings
        state.value = MainActivity.isDarkTheme(activity, settings.themeSetting)
        val updates = c_2(SettingsChangesProducer(activity.appSettings, null), EmptyCoroutineContext, -2, 1)
        updates.collect(CollectorAdapter(state, 0, activity))
    }
}
