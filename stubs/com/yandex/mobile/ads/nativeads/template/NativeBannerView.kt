// Stand-in for the Yandex Mobile Ads native banner template view: an empty view that holds its ad.
package com.yandex.mobile.ads.nativeads.template

import android.content.Context
import android.widget.FrameLayout
import com.yandex.mobile.ads.nativeads.NativeAd

class NativeBannerView(context: Context) : FrameLayout(context) {
    var ad: NativeAd? = null
        private set

    fun setAd(nativeAd: NativeAd) {
        ad = nativeAd
    }
}
