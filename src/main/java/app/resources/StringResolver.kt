/*
 * Formats string resources with arguments from the application context, so callers need no
 * Activity context.
 */
package app.resources

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class StringResolver @Inject constructor(@ApplicationContext private val context: Context) {
    fun resolve(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)
}
