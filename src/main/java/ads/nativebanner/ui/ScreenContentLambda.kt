/*
 * Implements Compose restart lambdas with four kinds: 0 calls PlaceholderBackground, 1 calls
 * CodeDetailsScreen, 2 calls HistoryScreen, and any other kind calls HistoryItemCard. param and
 * callback are untyped and reused. For example, param is a Modifier, a callback or a HistoryItemUi
 * depending on kind.
 */
package ads.nativebanner.ui

import T.F_2

import androidx.compose.ui.Modifier

import app.codedetails.CodeDetailsViewModel
import app.history.HistoryItemUi
import app.history.HistoryViewModel
import app.review.ui.CodeDetailsScreen
import app.review.ui.PlaceholderBackground
import app.review.ui.HistoryItemCard
import app.review.ui.HistoryScreen

import k0.N0_2
import k0.p_2
import k0.q_2

internal class ScreenContentLambda(
    private val param: Any?,
    private val callback: Any?,
    private val changedFlags: Int,
    private val kind: Int,
) : (p_2, Int) -> Unit {
    override fun invoke(
        composer: p_2,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                val modifier = param as Modifier
                val alpha = callback as N0_2
                // callback must be both an N0_2 and an F_2, since it is cast to each in turn.
                PlaceholderBackground(modifier, alpha as F_2, composer, q_2.T(changedFlags or 1))
            }

            1 -> {
                val onGoBack = param as () -> Unit
                CodeDetailsScreen(onGoBack, callback as CodeDetailsViewModel, composer, q_2.T(changedFlags or 1))
            }

            2 -> {
                val onDetailsClick = param as (Any?) -> Unit
                HistoryScreen(onDetailsClick, callback as HistoryViewModel, composer, q_2.T(changedFlags or 1))
            }

            else -> {
                val historyItem = param as HistoryItemUi
                val onItemClick = callback as (Any?) -> Unit
                HistoryItemCard(historyItem, onItemClick, composer, q_2.T(changedFlags or 1))
            }
        }
    }
}
