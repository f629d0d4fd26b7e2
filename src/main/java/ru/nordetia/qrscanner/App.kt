/*
 * Hilt application that sets up debug logging.
 */
package ru.nordetia.qrscanner

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    override fun onCreate() {
        super.onCreate()
        // A second onCreate in the same process plants no second tree, which would print each log
        // line twice.
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }
}
