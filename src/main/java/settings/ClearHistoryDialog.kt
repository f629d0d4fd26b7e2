/*
 * Builds the clear-history confirmation dialog from an AlertDialog, wiring its confirm and dismiss
 * buttons to the caller's callbacks.
 */
package settings

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
private fun ClearHistoryDialog(
    isLoading: Boolean,
    onClearHistoryDecline: () -> Unit,
    onClearHistoryConfirm: () -> Unit,
) {
    // Dismissing from outside the dialog calls the same decline callback as the dismiss button.
    AlertDialog(
        onDismissRequest = onClearHistoryDecline,
        confirmButton = {
            TextButton(onClick = onClearHistoryConfirm) {
                ClearHistoryConfirmContent(isLoading)
            }
        },
        dismissButton = {
            TextButton(onClick = onClearHistoryDecline, content = ClearHistoryButtonText)
        },
    )
}
