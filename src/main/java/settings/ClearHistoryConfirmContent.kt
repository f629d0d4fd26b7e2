/*
 * Chooses what the clear-history confirm button shows: a small spinner while clearing runs,
 * otherwise the forget label.
 */
package settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.nordetia.qrscanner.R
import androidx.compose.ui.unit.dp

/**
 * Progress indicator content for the confirm button.
 */
@Composable
internal fun RowScope.ClearHistoryConfirmContent(isLoading: Boolean) {
    // isLoading switches the content, so the button swaps its label for the spinner and never
    // shows both.
    if (isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.size(12.dp),
            strokeWidth = 2.dp
        )
    } else {
        Text(stringResource(R.string.settings_clear_history_forget_button_text))
    }
}
