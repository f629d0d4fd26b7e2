/*
 * Wraps a settings row in a clickable text button, passing icon, title and optional subtitle to
 * SettingsRowContent.
 */
package settings

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("LongParameterList")
@Composable
private fun SettingsItem(
    onClick: () -> Unit,
    icon: ImageVector,
    text: String,
    subtitle: String? = null,
) {
    TextButton(onClick = onClick) {
        // A null subtitle gives a single-line row.
        SettingsRowContent(
            icon = icon,
            title = text,
            subtitle = subtitle
        )
    }
}
