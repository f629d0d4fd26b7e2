// Stand-in for the Yandex Mobile Ads SDK (not served by Maven Central): initialisation completes
// at once, with no network and no ads server.
package com.yandex.mobile.ads.common

import android.content.Context

interface InitializationListener {
    fun onInitializationCompleted()
}

class AdRequestError(val code: Int, val description: String)

object MobileAds {
    var userConsent: Boolean = false
        private set

    @JvmStatic
    fun setUserConsent(consent: Boolean) {
        userConsent = consent
    }

    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        listener.onInitializationCompleted()
    }
}
