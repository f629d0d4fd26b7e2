/*
 * Loads one native ad through the Yandex Mobile Ads SDK and publishes its progress as a state
 * flow. load starts a request, and the listener stores the ad and then sets LOADED, or sets FAILED
 * on error. Both the ad and the state live in a process-wide object, so every screen sees the same
 * ad.
 */
package ads.nativebanner

import android.content.Context
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

enum class NativeBannerState { IDLE, LOADING, LOADED, FAILED }

/**
 * Loads the one native ad that the details screen shows.
 */
object NativeBannerLoader {
    private const val AD_UNIT_ID = "demo-native-content-yandex"

    private val mutableState = MutableStateFlow(NativeBannerState.IDLE)
    val state: StateFlow<NativeBannerState> = mutableState

    var nativeAd: NativeAd? = null
        private set

    fun load(context: Context) {
        // Only IDLE and FAILED start a request, so calls made while a load is in flight or after
        // success do nothing, and calling load again after a failure retries.
        if (mutableState.value == NativeBannerState.LOADING || mutableState.value == NativeBannerState.LOADED) return
        mutableState.value = NativeBannerState.LOADING
        val loader = NativeAdLoader(context)
        loader.setNativeAdLoadListener(object : NativeAdLoadListener {
            override fun onAdLoaded(nativeAd: NativeAd) {
                // The ad is stored before the state becomes LOADED, so a collector reacting to
                // LOADED finds nativeAd already set.
                this@NativeBannerLoader.nativeAd = nativeAd
                mutableState.value = NativeBannerState.LOADED
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                mutableState.value = NativeBannerState.FAILED
            }
        })
        loader.loadAd(NativeAdRequestConfiguration.Builder(AD_UNIT_ID).build())
    }
}
