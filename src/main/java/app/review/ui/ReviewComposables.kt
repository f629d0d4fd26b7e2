/*
 * Shows a paged list of history items and, when the list is empty and not refreshing, a centred
 * review message with an animation instead. HistoryScreen turns the view model's paging flow into
 * LazyPagingItems and passes them to HistoryContent. HistoryContent starts the in-app review from
 * a LaunchedEffect once items exist, and a saveable flag stops it from starting again.
 * launchInAppReview asks the Play review manager for review info, then launches the review flow,
 * and sends an analytics event at each step and on failure.
 */
package app.review.ui

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import app.analytics.Analytics
import app.analytics.LocalAnalytics
import app.history.HistoryItemUi
import app.history.HistoryViewModel
import app.logging.ErrorReporter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CancellationException
import ru.nordetia.qrscanner.R

@Composable
internal fun HistoryScreen(
    onDetailsClick: (HistoryItemUi) -> Unit,
    viewModel: HistoryViewModel = hiltViewModel()
) {
    HistoryContent(
        onDetailsClick = onDetailsClick,
        pagingItems = viewModel.pagingData.collectAsLazyPagingItems()
    )
}

@Composable
internal fun HistoryContent(
    onDetailsClick: (HistoryItemUi) -> Unit,
    pagingItems: LazyPagingItems<HistoryItemUi>
) {
    // The composition's context must itself be an Activity, because the review flow is launched
    // from it.
    val context = LocalContext.current as Activity
    val analytics = LocalAnalytics.current
    // rememberSaveable keeps the flag through configuration changes and saved-state restore, so
    // rotating the screen does not ask for a second review.
    val launchInAppReview = rememberSaveable { mutableStateOf(false) }
    // Keyed on whether there are items, so the check runs again when the first page arrives, and
    // a later page does not restart the effect and cancel a pending request.
    LaunchedEffect(pagingItems.itemCount > 0) {
        if (pagingItems.itemCount > 0 && !launchInAppReview.value) {
            // The flag is set before the suspend call, so a restart of the effect does not start a
            // second request.
            launchInAppReview.value = true
            launchInAppReview(context, analytics)
        }
    }
    Column(Modifier.fillMaxSize()) {
        TopAppBar(title = { Text(stringResource(R.string.history_title)) })
        // The message only replaces the list once the refresh has settled with no items. On first
        // load, itemCount is 0 and refresh is Loading, so the empty list is shown rather than
        // flashing the message. If refresh ends NotLoading or Error with 0 items, the message
        // appears.
        if (pagingItems.itemCount == 0 && pagingItems.loadState.refresh != LoadState.Loading) {
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The box fixes the animation's size at 200dp, so the animation cannot grow to
                // fill the column.
                Box(Modifier.size(200.dp)) {
                    ReviewAnimation()
                }
                Text(
                    stringResource(R.string.review_request_dialog_title),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    stringResource(R.string.review_request_dialog_text),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }
        } else HistoryList(pagingItems = pagingItems, onDetailsClick = onDetailsClick)
    }
}

@Composable
internal fun HistoryList(
    pagingItems: LazyPagingItems<HistoryItemUi>,
    onDetailsClick: (HistoryItemUi) -> Unit
) {
    // While there are no items, a plain state at the top is kept per pagingItems instance and is
    // not saved. Once items exist, rememberLazyListState takes over, and its scroll position
    // survives recreation.
    val lazyListState = if (pagingItems.itemCount == 0) remember(pagingItems) { LazyListState(0, 0) }
    else rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(8.dp)
    ) {
        // A null placeholder for a row not loaded yet draws nothing.
        items(
            pagingItems.itemCount,
            key = pagingItems.itemKey(),
            contentType = pagingItems.itemContentType(),
        ) { index ->
            pagingItems[index]?.let { item -> HistoryItemCard(item = item, onClick = onDetailsClick) }
        }
    }
}

@Composable
internal fun HistoryItemCard(item: HistoryItemUi, onClick: (HistoryItemUi) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = remember(item, onClick) { { onClick(item) } })
    ) {
        HistoryItemRow(item)
    }
}

@Composable
internal fun ReviewAnimation() {
    // The composition loads the raw resource asynchronously. Until it is parsed, composition.value
    // is null and the animation draws nothing.
    val composition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_review_animation)
    )
    LottieAnimation(composition = composition.value)
}

/**
 * Always sends the request event first. The launch and launch-complete events are sent only if
 * requestReview returns info.
 */
internal suspend fun launchInAppReview(
    activity: Activity,
    analytics: Analytics
) {
    // Falls back to the activity itself when it has no application context.
    val reviewManager = ReviewManagerFactory.create(activity.applicationContext ?: activity)

    analytics.send("in_app_review_request_info")
    // Any exception from requestReview skips mapCatching and goes straight to onFailure. An
    // exception thrown inside mapCatching, including one from launchReview, also ends up in
    // onFailure.
    runCatching { reviewManager.requestReview() }
        .mapCatching { reviewInfo ->
            analytics.send("in_app_review_launch")
            reviewManager.launchReview(activity, reviewInfo)
            // launchReview returns no result, so this event only marks that the flow returned, not
            // that a review was left.
            analytics.send("in_app_review_launch_complete")
        }
        .onFailure { throwable ->
            // A cancelled request is no failure: the cancellation goes on to the caller.
            if (throwable is CancellationException) throw throwable
            // Play review errors are only tracked as events; anything else is also reported.
            if (throwable is ReviewException) {
                // The error code becomes part of the event name: for example, errorCode 3 is sent
                // as in_app_review_exception_3.
                analytics.send("in_app_review_exception_${throwable.errorCode}")
            } else {
                analytics.send("in_app_review_exception_unknown")
                ErrorReporter.report(throwable)
            }
        }
}
