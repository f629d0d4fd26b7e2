package settings

import ru.nordetia.qrscanner.R

/**
 * Confirms clearing the history: shows progress in the confirm dialog,
 * clears the history, hides the dialog and shows a toast.
 */
internal suspend fun ConfirmClearHistoryEffect(viewModel: SettingsViewModel) {
    // A null dialog state stays null.
    viewModel.uiState.value = viewModel.uiState.value.copy(
        clearHistoryConfirmDialog = viewModel.uiState.value.clearHistoryConfirmDialog?.copy(isClearing = true)
    )
    viewModel.clearHistory()
    // Runs only after clearHistory returns; if it throws, the dialog stays and no toast follows.
    viewModel.uiState.value = viewModel.uiState.value.copy(
        clearHistoryConfirmDialog = null
    )
    viewModel.uiCommands.emit(
        SettingsUiCommand.ShowToast(viewModel.stringResolver.resolve(R.string.history_cleared_toast))
    )
}
