/*
 * Forwards the settings state and every user-action callback unchanged to SettingsContent, which
 * draws the screen.
 */
package settings

import androidx.compose.runtime.Composable
import app.review.ui.SettingsContent

/**
 * Callers must supply all seven callbacks, including both the clear-history confirm and decline
 * actions.
 */
@Composable
internal fun SettingsScreenContent(
    state: SettingsUiState,
    onClearHistoryClick: () -> Unit,
    onClearHistoryConfirm: () -> Unit,
    onSearchEngineClick: () -> Unit,
    onAppThemeClick: () -> Unit,
    onClearHistoryDecline: () -> Unit,
    onVibrationSettingChange: (Boolean) -> Unit,
    onSoundSettingChange: (Boolean) -> Unit,
) {
    // Arguments are passed by name, so their order here differs from the parameter list without
    // effect.
    SettingsContent(
        state = state,
        onSearchEngineClick = onSearchEngineClick,
        onAppThemeClick = onAppThemeClick,
        onVibrationSettingChange = onVibrationSettingChange,
        onSoundSettingChange = onSoundSettingChange,
        onClearHistoryClick = onClearHistoryClick,
        onClearHistoryDecline = onClearHistoryDecline,
        onClearHistoryConfirm = onClearHistoryConfirm,
    )
}
