// Stand-in for Play in-app review (Google's Maven only): a review flow that completes without
// showing anything.
package com.google.android.play.core.review

import android.content.Context

class ReviewInfo

class ReviewException(val errorCode: Int) : Exception("Review error $errorCode")

class ReviewManager(val context: Context)

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManager(context)
}
