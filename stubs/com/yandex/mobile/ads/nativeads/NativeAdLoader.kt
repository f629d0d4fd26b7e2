// Stand-in for the Yandex Mobile Ads native-ad loader: every request answers with a blank ad.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError

class NativeAd

interface NativeAdLoadListener {
    fun onAdLoaded(nativeAd: NativeAd)

    fun onAdFailedToLoad(error: AdRequestError)
}

class NativeAdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = NativeAdRequestConfiguration(adUnitId)
    }
}

class NativeAdLoader(private val context: Context) {
    private var listener: NativeAdLoadListener? = null

    fun setNativeAdLoadListener(listener: NativeAdLoadListener?) {
        this.listener = listener
    }

    /**
     * Calls back before returning and ignores the configuration; the real SDK answers later.
     */
    fun loadAd(configuration: NativeAdRequestConfiguration) {
        listener?.onAdLoaded(NativeAd())
    }
}
