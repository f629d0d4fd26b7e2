package app.history

import android.app.Activity
import androidx.paging.compose.LazyPagingItems
import app.review.ReviewHandler
import app.review.ui.launchInAppReview
import k0.V_2
import m2.z_2

// Launches the in-app review once the history has items and it was not shown yet.
suspend fun historyAutoLoad(
    historyItems: LazyPagingItems<HistoryItemUi>,
    activity: Activity,
    reviewEvent: ReviewHandler,
    hasShownReviewThisSession: V_2,
) {
    // The review is skipped when there are zero loaded items or the flag is already true.
    if (!(hasShownReviewThisSession.getValue() as Boolean) && (historyItems.c.getValue() as z_2).b() > 0) {
        launchInAppReview(activity, reviewEvent)
        // The flag is set only after launchInAppReview returns, so it stays false if that call
        // throws.
        hasShownReviewThisSession.setValue(true)
    }
}
