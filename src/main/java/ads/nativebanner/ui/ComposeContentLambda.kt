/*
 * Implements Compose restart lambdas that call one of three composables again with captured
 * arguments. Kind 0 calls NativeBannerContent, kind 1 calls AdContainer, and any other kind calls
 * SearchEngineSelector. The field names do not match every use: onDismiss holds the Modifier in
 * kind 0, and onAction holds the view setter, the back callback or the engine-change callback,
 * depending on kind.
 */
package ads.nativebanner.ui

import ads.nativebanner.NativeBannerState

import androidx.compose.ui.Modifier

import app.codedetails.UiState
import app.review.ui.AdContainer
import app.review.ui.SearchEngineSelector
import app.search.SearchEngineKey

import com.yandex.mobile.ads.nativeads.template.NativeBannerView

import k0.p_2
import k0.q_2

internal class ComposeContentLambda(
    private val changedFlags: Int,
    private val kind: Int,
    private val state: Any?,
    private val onDismiss: Any?,
    private val onAction: Any?,
) : (p_2, Int) -> Unit {
    override fun invoke(
        composer: p_2,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                val nativeBannerState = state as NativeBannerState
                val bannerViewSetter = onAction as (NativeBannerView?) -> Unit
                val modifier = onDismiss as Modifier
                // The invoke changed argument is ignored here as in every branch. Only the
                // captured flags with bit 1 set go to q_2.T.
                NativeBannerContent(nativeBannerState, bannerViewSetter, modifier, composer, q_2.T(changedFlags or 1))
            }

            1 -> {
                val uiState = state as UiState
                val onGoBack = onAction as () -> Unit
                val onDeleteClicked = onDismiss as () -> Unit
                AdContainer(uiState, onGoBack, onDeleteClicked, composer, q_2.T(changedFlags or 1))
            }

            else -> {
                val selectedEngineKey = state as SearchEngineKey
                val onEngineChange = onAction as (Any?) -> Unit
                val onDismissAction = onDismiss as () -> Unit
                SearchEngineSelector(selectedEngineKey, onEngineChange, onDismissAction, composer, q_2.T(changedFlags or 1))
            }
        }
    }
}
