package settings

/**
 * Updates and persists whether sound is enabled.
 * @param isSoundEnabled Whether sound is enabled.
 */
internal suspend fun SetSoundEnabledEffect(viewModel: SettingsViewModel, isSoundEnabled: Boolean) {
    // Written to preferences before updating state, so the displayed value follows storage.
    viewModel.settingsPreferences.isSoundEnabled = isSoundEnabled
    viewModel.uiState.value = viewModel.uiState.value.copy(isSoundEnabled = isSoundEnabled)
}
