package settings

/**
 * UI state for the [SettingsScreen].
 */
data class SettingsUiState(
    val selectedSearchEngineKey: SearchEngineKey,
    val isSearchEngineDialogVisible: Boolean,
    val isThemeModeDialogVisible: Boolean,
    val isVibrationEnabled: Boolean,
    val isSoundEnabled: Boolean,
    val clearHistoryConfirmDialog: ClearHistoryDialogState?,
    val themeMode: ThemeMode,
)
