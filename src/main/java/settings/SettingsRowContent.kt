/*
 * Lays out one settings row: an icon, an 8dp gap, a title with an optional subtitle below it, then
 * a weighted spacer.
 */
package settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.SettingsRowContent(
    icon: ImageVector,
    title: String,
    subtitle: String?
) {
    // The icon has no content description and takes the current content color, so it matches the
    // enclosing button's text.
    Icon(
        imageVector = icon,
        contentDescription = null,
        tint = LocalContentColor.current
    )
    Spacer(modifier = Modifier.size(8.dp))
    Column {
        // Without a subtitle the title gets 8dp vertical padding, so a single-line row keeps some
        // height; with one, the padding is 0dp.
        Text(
            text = title,
            modifier = Modifier
                .padding(vertical = if (subtitle != null) 0.dp else 8.dp),
            style = MaterialTheme.typography.titleLarge,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
    // Pushes the row content to the start.
    Spacer(modifier = Modifier.weight(1f))
}
