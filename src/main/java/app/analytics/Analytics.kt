/*
 * Logs an analytics event to the debug log and then to Firebase Analytics, with the params packed
 * into a Bundle; one instance is shared app-wide.
 */
package app.analytics

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Analytics @Inject constructor(@ApplicationContext context: Context) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun send(event: String, vararg params: Pair<String, Any?>) {
        // For example, send("scan", "type" to "url") logs "Broadcast Event scan with [type=url]".
        val paramsText = params.toList().joinToString(", ", "[", "]") { "${it.first}=${it.second}" }
        Timber.tag("Analytics").d("Broadcast Event $event with $paramsText")
        // bundleOf throws IllegalArgumentException for a value type a Bundle can't hold.
        firebaseAnalytics.logEvent(event, bundleOf(*params))
    }
}

/**
 * Provided by RootNavHost.
 */
val LocalAnalytics = staticCompositionLocalOf<Analytics> { error("No Analytics provided") }
