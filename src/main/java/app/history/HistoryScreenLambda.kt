package app.history

import androidx.paging.compose.LazyPagingItems
import app.review.ui.HistoryContent
import app.review.ui.HistoryList
import k0.p_2
import k0.q_2

// Recomposes one of the two history list composables with its captured arguments.
class HistoryScreenLambda : (p_2, Int) -> Unit {
    val variant: Int
    val onDetailsClick: (HistoryItemUi) -> Unit
    val historyItems: LazyPagingItems<HistoryItemUi>
    val changed: Int

    /**
     * Putting onDetailsClick first selects variant 0, which calls HistoryContent.
     */
    constructor(
        onDetailsClick: (HistoryItemUi) -> Unit,
        historyItems: LazyPagingItems<HistoryItemUi>,
        changed: Int,
    ) {
        this.variant = 0
        this.onDetailsClick = onDetailsClick
        this.historyItems = historyItems
        this.changed = changed
    }

    /**
     * Only the parameter order tells the two constructors apart. Putting historyItems first
     * selects variant 1, which calls HistoryList.
     */
    constructor(
        historyItems: LazyPagingItems<HistoryItemUi>,
        onDetailsClick: (HistoryItemUi) -> Unit,
        changed: Int,
    ) {
        this.variant = 1
        this.historyItems = historyItems
        this.onDetailsClick = onDetailsClick
        this.changed = changed
    }

    override fun invoke(composer: p_2, flags: Int) {
        when (variant) {
            // The stored changed value, with its lowest bit set, goes through q_2.T. The flags
            // passed to invoke are ignored.
            0 -> HistoryContent(q_2.T(changed or 1), onDetailsClick, historyItems, composer)
            else -> HistoryList(q_2.T(changed or 1), onDetailsClick, historyItems, composer)
        }
    }
}
