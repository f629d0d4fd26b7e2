/*
 * Holds the clear-history button label as a RowScope composable lambda, so a button can take it
 * directly as its content.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.nordetia.qrscanner.R

internal val ClearHistoryButtonText: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.settings_clear_history_button_text))
}
