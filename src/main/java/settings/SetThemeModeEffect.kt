package settings

/**
 * Persists the selected [themeMode] and updates it in the ui state for display.
 * @param themeMode The [ThemeMode] selected by the user.
 */
internal suspend fun SetThemeModeEffect(viewModel: SettingsViewModel, themeMode: ThemeMode) {
    // Stores the ThemeMode object itself, unlike the search engine key, which is stored by name.
    viewModel.settingsPreferences.themeMode = themeMode
    viewModel.uiState.value = viewModel.uiState.value.copy(themeMode = themeMode)
}
