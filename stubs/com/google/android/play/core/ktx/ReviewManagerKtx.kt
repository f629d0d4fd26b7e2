// Stand-in for the Play in-app review ktx calls: both complete at once.
package com.google.android.play.core.ktx

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

suspend fun ReviewManager.requestReview(): ReviewInfo = ReviewInfo()

suspend fun ReviewManager.launchReview(activity: Activity, reviewInfo: ReviewInfo) = Unit
