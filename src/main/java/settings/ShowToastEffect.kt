/*
 * Shows the current settings UI command as a short toast.
 */
package settings

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State

internal suspend fun ShowToastEffect(
    context: Context,
    uiCommands: State<SettingsUiCommand?>
) {
    // A null command means nothing is pending, so the function returns without showing anything.
    val uiCommand = uiCommands.value ?: return

    // Using "when" with sealed interface for exhaustive check.
    when (uiCommand) {
        is SettingsUiCommand.ShowToast -> Toast.makeText(
            context,
            uiCommand.message,
            Toast.LENGTH_SHORT
        ).show()
    }
}
