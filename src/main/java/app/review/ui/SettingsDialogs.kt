/*
 * Holds two settings picker dialogs built from the shared RadioOptionRow. SearchEngineDialog lists
 * every SearchEngineKey in a scrolling list and reports each tap through onSearchEngineChange.
 * ThemeModeDialog offers three fixed theme rows, each wired through ThemeModeSelectAction with its
 * own index, and a Done button. In both, the caller owns the selection and the visibility: the
 * dialogs only draw the value passed in and call back.
 */
package app.review.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.themesettings.ThemeModeSelectAction
import ru.nordetia.qrscanner.R
import settings.SearchEngineKey
import settings.ThemeMode

/**
 * Choosing an engine applies it at once; only the button or a tap outside closes the dialog.
 */
@Composable
fun SearchEngineDialog(selected: SearchEngineKey, onSearchEngineChange: (SearchEngineKey) -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16)) {
            Column {
                Text(stringResource(R.string.settings_search_engine_dialog_title), Modifier.padding(16.dp), style = MaterialTheme.typography.h6)
                Divider(Modifier.height(1.dp))
                // weight(1f, fill = false) lets the list shrink when the engines outnumber the
                // space, keeping the title and the Cancel button on screen; a short list keeps its
                // natural height.
                LazyColumn(Modifier.weight(1f, fill = false).padding(horizontal = 8.dp)) {
                    // Enum constants serve as the item keys, and they are stable and unique.
                    items(SearchEngineKey.entries, key = { it }) { key ->
                        RadioOptionRow(key == selected, key.displayName, Modifier.fillMaxWidth().padding(8.dp)) {
                            onSearchEngineChange(key)
                        }
                    }
                }
                Divider(Modifier.height(1.dp))
                Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.End) {
                    // Cancel only dismisses; it doesn't undo a choice already passed to
                    // onSearchEngineChange.
                    TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
                }
            }
        }
    }
}

@Composable
fun ThemeModeDialog(themeMode: ThemeMode, modifier: Modifier, onThemeModeChange: (ThemeMode) -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        // The caller's modifier sizes the Surface; SettingsScreen, for example, passes
        // fillMaxWidth(0.8f).
        Surface(modifier, shape = RoundedCornerShape(16)) {
            Column(Modifier.padding(horizontal = 8.dp)) {
                Text(
                    stringResource(R.string.settings_theme),
                    Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
                    style = MaterialTheme.typography.h6,
                )
                val rowModifier = Modifier.fillMaxWidth().padding(8.dp)
                // The rows are fixed in the order system, light, dark. Each checked state compares
                // against its own ThemeMode, and ThemeModeSelectAction receives 0, 1 and 2 along
                // with the callback.
                RadioOptionRow(themeMode == ThemeMode.SYSTEM, stringResource(R.string.settings_theme_system), rowModifier, ThemeModeSelectAction(0, onThemeModeChange))
                RadioOptionRow(themeMode == ThemeMode.LIGHT, stringResource(R.string.settings_theme_light), rowModifier, ThemeModeSelectAction(1, onThemeModeChange))
                RadioOptionRow(themeMode == ThemeMode.DARK, stringResource(R.string.settings_theme_dark), rowModifier, ThemeModeSelectAction(2, onThemeModeChange))
                // Done only dismisses, since each row tap has already reported its mode.
                TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                    Text(stringResource(R.string.settings_dialog_done))
                }
            }
        }
    }
}

@Composable
internal fun RadioOptionRow(selected: Boolean, text: String, modifier: Modifier, onClick: () -> Unit) {
    // selectable on the whole row makes the row one radio target for both touch and accessibility.
    Row(
        modifier.selectable(selected, onClick = onClick, role = Role.RadioButton),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onClick null the RadioButton only shows the state, so a tap is handled once, by the
        // row.
        RadioButton(selected = selected, onClick = null)
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}
