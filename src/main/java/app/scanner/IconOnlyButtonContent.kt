/*
 * Builds a button body that shows only the given icon, with no label and a null content
 * description.
 */
package app.scanner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal fun IconOnlyButtonContent(icon: ImageVector): @Composable RowScope.() -> Unit = {
    Icon(icon, contentDescription = null)
}
