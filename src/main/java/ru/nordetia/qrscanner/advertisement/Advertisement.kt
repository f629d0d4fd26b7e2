/*
 * Loads the native banner once the ads SDK is ready. AdsInitializationListener sets the shared
 * isInitialized flag and loads right away, and the lifecycle observer loads again on each later
 * start, but only after that flag is set.
 */
package ru.nordetia.qrscanner.advertisement

import ads.nativebanner.NativeBannerLoader
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.mobile.ads.common.InitializationListener
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Ads state of the app: once the SDK is initialised, the native banner is loaded.
 */
@Singleton
class Advertisement @Inject constructor(@ApplicationContext val context: Context) {
    /**
     * False until the SDK reports completion, so starts that happen before then load nothing.
     */
    var isInitialized = false

    /**
     * Does nothing until it is added to a lifecycle. On each onStart it reloads the banner if the
     * SDK is ready.
     */
    val activityLifecycleObserver: LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            if (isInitialized) NativeBannerLoader.load(context)
        }
    }
}

/**
 * Loads at once as well as setting the flag: a start that came before initialization skipped
 * loading, and without this the first screen would get no banner until the next start.
 */
class AdsInitializationListener(private val advertisement: Advertisement) : InitializationListener {
    override fun onInitializationCompleted() {
        advertisement.isInitialized = true
        NativeBannerLoader.load(advertisement.context)
    }
}
