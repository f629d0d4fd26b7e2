/*
 * Opens the user's mail app on a message to the feedback address, with the app name as the other
 * text, and shows a short toast instead when no app can handle it. Composables get one shared
 * instance through LocalFeedbackSender.
 */
package feedback

import android.content.ActivityNotFoundException
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.staticCompositionLocalOf
import app.intents.IntentFactory
import ru.nordetia.qrscanner.R

/**
 * Opens an e-mail to the feedback address in the user's mail app.
 */
class FeedbackSender {
    fun sendFeedback(context: Context) {
        // The address and the app name both come from string resources, so they follow the device
        // locale. The third argument is null.
        val intent = IntentFactory.emailIntent(context.getString(R.string.feedback_email), context.getString(R.string.app_name), null)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without this catch, a device with no mail app would crash on the tap.
            Toast.makeText(context, R.string.error_no_app, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Static local: every screen reads the same default instance, and providing a new value recomposes
 * the whole subtree.
 */
val LocalFeedbackSender = staticCompositionLocalOf { FeedbackSender() }
