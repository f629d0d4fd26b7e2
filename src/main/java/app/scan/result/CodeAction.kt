package app.scan.result

import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * An action of the details screen: its icon and its label, given as text or as a resource.
 */
sealed class CodeAction(@DrawableRes val icon: Int, @StringRes val titleRes: Int?, val title: String?)

/**
 * An action that starts its intent.
 */
class CodeActionItem(
    @DrawableRes icon: Int,
    @StringRes titleRes: Int? = null,
    title: String? = null,
    val intent: Intent,
) : CodeAction(icon, titleRes, title)
