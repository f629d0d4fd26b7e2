package settings

/**
 * Persists the selected search engine key and updates it in the ui state for display.
 * @param key The search engine key selected by the user.
 */
internal suspend fun SelectSearchEngineEffect(viewModel: SettingsViewModel, key: SearchEngineKey) {
    // Persisted as the key's name string before the displayed state changes.
    viewModel.settingsPreferences.searchEngineKey = key.name
    viewModel.uiState.value = viewModel.uiState.value.copy(selectedSearchEngineKey = key)
}
