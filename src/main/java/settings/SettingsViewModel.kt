/*
 * View model for the settings screen. uiState starts from the stored preferences. Dialog show and
 * hide actions only copy it, and value changes are either written to preferences and state
 * directly or handed to an effect launched in viewModelScope, so that work ends when the view
 * model is cleared. One-off messages go out through uiCommands.
 */
package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.data.HistoryRepository
import app.resources.StringResolver
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * isClearing is false when the dialog first opens; a null dialog field in the UI state means no
 * dialog is shown.
 */
data class ClearHistoryDialogState(val isClearing: Boolean)

sealed interface SettingsUiCommand {
    // Not a data class: each toast is a new, unequal command.
    class ShowToast(val message: String) : SettingsUiCommand
}

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val settingsPreferences: SettingsPreferences,
    val stringResolver: StringResolver,
    private val historyRepository: HistoryRepository,
) : ViewModel() {
    val uiState = MutableStateFlow(
        SettingsUiState(
            selectedSearchEngineKey = SearchEngineKey.valueOf(settingsPreferences.searchEngineKey),
            isSearchEngineDialogVisible = false,
            isThemeModeDialogVisible = false,
            isVibrationEnabled = settingsPreferences.isVibrationEnabled,
            isSoundEnabled = settingsPreferences.isSoundEnabled,
            clearHistoryConfirmDialog = null,
            themeMode = settingsPreferences.themeMode,
        )
    )
    /**
     * No replay: a command emitted while nothing collects is lost, and a later collector does not
     * see it.
     */
    val uiCommands = MutableSharedFlow<SettingsUiCommand>()

    /**
     * Runs the delete on the repository's dispatcher, so callers on the main thread do not block
     * on the database.
     */
    suspend fun clearHistory() = withContext(historyRepository.dispatcher) { historyRepository.dao.deleteAll() }

    fun onClearHistoryClick() {
        // Only opens the confirm dialog; nothing is deleted until onClearHistoryConfirm.
        uiState.value = uiState.value.copy(clearHistoryConfirmDialog = ClearHistoryDialogState(isClearing = false))
    }

    fun onClearHistoryConfirm() {
        // Launched in viewModelScope, so the clearing work stops if the screen's view model is
        // cleared.
        viewModelScope.launch { ConfirmClearHistoryEffect(this@SettingsViewModel) }
    }

    fun onClearHistoryDecline() {
        uiState.value = uiState.value.copy(clearHistoryConfirmDialog = null)
    }

    fun onSearchEngineClick() {
        uiState.value = uiState.value.copy(isSearchEngineDialogVisible = true)
    }

    fun onHideSearchEngines() {
        uiState.value = uiState.value.copy(isSearchEngineDialogVisible = false)
    }

    fun onSearchEngineChange(key: SearchEngineKey) {
        // Search engine, theme and sound changes go through launched effects, while vibration
        // below is written synchronously.
        viewModelScope.launch { SelectSearchEngineEffect(this@SettingsViewModel, key) }
    }

    fun onThemeModeClick() {
        uiState.value = uiState.value.copy(isThemeModeDialogVisible = true)
    }

    fun onHideThemeModeDialog() {
        uiState.value = uiState.value.copy(isThemeModeDialogVisible = false)
    }

    fun onThemeModeChange(themeMode: ThemeMode) {
        viewModelScope.launch { SetThemeModeEffect(this@SettingsViewModel, themeMode) }
    }

    fun onSoundSettingChange(isSoundEnabled: Boolean) {
        viewModelScope.launch { SetSoundEnabledEffect(this@SettingsViewModel, isSoundEnabled) }
    }

    /**
     * Preferences are written before the state, so the switch never shows a value that was not
     * saved.
     */
    fun onVibrationSettingChange(isVibrationEnabled: Boolean) {
        settingsPreferences.isVibrationEnabled = isVibrationEnabled
        uiState.value = uiState.value.copy(isVibrationEnabled = isVibrationEnabled)
    }
}
