/*
 * Builds intents that search for a place in a maps app and compose an email.
 */
package app.intents

import android.content.Intent
import android.net.Uri

object IntentFactory {
    /**
     * The query is URI-encoded, so spaces and commas reach the maps app as one search.
     */
    fun mapIntent(query: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(query)))

    fun emailIntent(address: String, subject: String?, body: String?): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
}
