package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.review.ui.SwitchSettingItem

@Suppress("LongParameterList")
@Composable
private fun SettingsSwitchItem(
    text: String,
    icon: @Composable () -> Unit,
    isEnabled: Boolean,
    onValueChange: (Boolean) -> Unit,
    modifier: Modifier,
    label: String?,
) {
    // Passes every argument unchanged to SwitchSettingItem, renaming isEnabled to checked; label
    // may be null.
    SwitchSettingItem(
        subtitle = label,
        icon = icon,
        title = text,
        checked = isEnabled,
        onCheckedChange = onValueChange,
        modifier = modifier
    )
}
