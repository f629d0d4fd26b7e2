/*
 * Shows a native banner with a placeholder over it while the ad loads. NativeBannerScreen
 * remembers the loader state and the created NativeBannerView. NativeBannerContent's AndroidView
 * factory creates the view and reports it through the setter. The changed view restarts the
 * LaunchedEffect, which collects NativeBannerLoader.state into the holder. On LOADED it puts the
 * ad on the view and cancels its own coroutine. Each state write recomposes the content and
 * toggles the placeholder.
 */
package ads.nativebanner.ui

import ads.nativebanner.NativeBannerLoader
import ads.nativebanner.NativeBannerState

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.cancel

import app.review.ui.LoadingPlaceholder

import com.yandex.mobile.ads.nativeads.template.NativeBannerView

@Composable
fun NativeBannerScreen(modifier: Modifier) {
    // Starts at IDLE, so the placeholder shows before the loader emits anything.
    val adStateHolder = remember { mutableStateOf(NativeBannerState.IDLE) }
    // Destructured into the value, which is the effect key, and its setter, which is handed down
    // so the view factory can report the view it creates.
    val (nativeBannerView, setNativeBannerView) = remember { mutableStateOf<NativeBannerView?>(null) }

    NativeBannerContent(
        nativeState = adStateHolder.value,
        bannerViewSetter = setNativeBannerView,
        modifier = modifier,
    )

    // Follow the loader's state while a banner view exists
    LaunchedEffect(nativeBannerView) {
        // On first composition no view exists yet. The effect exits and runs again once the
        // factory has set the view.
        if (nativeBannerView == null) return@LaunchedEffect
        // Collection runs until this effect leaves composition or the view changes.
        // Stops after the first LOADED, once the ad is set on the view.
        NativeBannerLoader.state.collect { state ->
            adStateHolder.value = state
            if (state == NativeBannerState.LOADED) {
                // If nativeAd is still null at LOADED, the view stays empty, but collection stops
                // anyway.
                NativeBannerLoader.nativeAd?.let { nativeBannerView.setAd(it) }
                cancel()
            }
        }
    }
}

@Composable
fun NativeBannerContent(
    nativeState: NativeBannerState,
    bannerViewSetter: (NativeBannerView?) -> Unit,
    modifier: Modifier,
) {
    Box(contentAlignment = Alignment.TopCenter) {
        // True only for IDLE and LOADING. Any other state hides the placeholder.
        val showPlaceholder = nativeState == NativeBannerState.IDLE || nativeState == NativeBannerState.LOADING

        // A new builder is made only when the setter changes.
        val templateBuilder = remember(bannerViewSetter) {
            { context: Context -> NativeBannerView(context).also(bannerViewSetter) }
        }
        // AndroidView calls the factory only when it creates the view, so the setter normally
        // fires once. The same view is then kept across recompositions.
        AndroidView(
            factory = templateBuilder,
            modifier = modifier,
        )

        // Drawn after the AndroidView in the Box, so it sits on top, at most 200 dp tall.
        // showPlaceholder is its second, Boolean argument.
        LoadingPlaceholder(Modifier.fillMaxWidth().heightIn(max = 200.dp), showPlaceholder, null, null)
    }
}
