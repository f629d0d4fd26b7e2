/*
 * Builds the Compose settings screen, plus two helpers that change an OpenGL 4x4 matrix in place.
 * SettingsScreen collects the view model's state and command flows, hands the state and view model
 * method references to SettingsContent, and shows the search engine or theme dialog while the
 * state marks it visible. SettingsContent keeps no state of its own: it builds switches and
 * clickable rows from the given state and calls the passed lambdas. It shows those rows through
 * SwitchSettingItem and SettingRow, and shows ClearHistoryConfirmDialog while the state holds a
 * clear-history dialog value.
 */
package app.review.ui

import android.opengl.Matrix
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DarkMode
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Email
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Vibration
import androidx.compose.material.icons.rounded.VolumeUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import about.openAbout
import feedback.LocalFeedbackSender
import ru.nordetia.qrscanner.R
import settings.SettingsUiState
import settings.SettingsViewModel
import settings.ShowToastEffect

/**
 * The dialog keeps no visibility flag of its own, so it stays on screen until the state given to
 * SettingsContent no longer holds a clear-history dialog value.
 */
@Composable
fun ClearHistoryConfirmDialog(
    isClearing: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Confirm is disabled while isClearing is true, so it can't be pressed again during that
    // state. A tap outside and Cancel both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = !isClearing) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        title = { Text(stringResource(R.string.settings_clear_history)) },
        text = { Text(stringResource(R.string.settings_clear_history_description)) },
    )
}

/**
 * The whole row is toggleable, so a tap on the icon, the text or the switch calls onCheckedChange
 * with the inverse of checked, for example false when checked is true.
 */
@Composable
fun SwitchSettingItem(
    title: String,
    icon: @Composable () -> Unit,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String?,
) {
    // The caller's modifier is applied first and toggleable comes before padding, so the touch and
    // ripple area includes the 16dp and 4dp padding.
    Row(
        modifier = modifier
            .toggleable(
                value = checked,
                role = Role.Switch,
                onValueChange = onCheckedChange,
            )
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the icon and text all width left after the switch, so a long title wraps
        // instead of pushing the switch off the row.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon lambda reads this medium content alpha, so a Material Icon passed in is
            // tinted dimmer than the title.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                icon()
            }
            Spacer(Modifier.width(8.dp))
            Column {
                Text(
                    text = title,
                    style = MaterialTheme.typography.subtitle1,
                )
                // With a null subtitle both the spacer and the second line are skipped, and the
                // switch below gets no top padding.
                if (subtitle != null) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = subtitle,
                        color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
                        style = MaterialTheme.typography.body2,
                    )
                }
            }
        }
        // The row handles the toggle; the switch only shows the state.
        Switch(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier.padding(start = 8.dp, top = if (subtitle != null) 8.dp else 0.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colors.primary,
                checkedTrackColor = MaterialTheme.colors.primary,
            ),
        )
    }
}

/**
 * With no argument, the view model comes from Hilt for the current navigation owner, so the screen
 * and its dialogs share one instance.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // Delegating with by makes each new state value recompose the screen.
    val uiState by viewModel.uiState.collectAsState()
    // The State object is kept instead of its value, because ShowToastEffect receives the State
    // itself.
    val uiCommand = viewModel.uiCommands.collectAsState(initial = null)
    val context = LocalContext.current
    // The effect restarts only when the collected value changes. Each command is a new instance,
    // so a repeated toast shows again; the initial null shows none.
    LaunchedEffect(uiCommand.value) {
        ShowToastEffect(context, uiCommand)
    }
    // The callback names need not match: the theme row's onAppThemeClick is bound to
    // onThemeModeClick.
    SettingsContent(
        state = uiState,
        onClearHistoryClick = viewModel::onClearHistoryClick,
        onClearHistoryConfirm = viewModel::onClearHistoryConfirm,
        onSearchEngineClick = viewModel::onSearchEngineClick,
        onAppThemeClick = viewModel::onThemeModeClick,
        onClearHistoryDecline = viewModel::onClearHistoryDecline,
        onVibrationSettingChange = viewModel::onVibrationSettingChange,
        onSoundSettingChange = viewModel::onSoundSettingChange,
    )
    // The search engine and theme dialogs are drawn outside SettingsContent. Each one gets the
    // current selection, a change callback and a hide callback.
    if (uiState.isSearchEngineDialogVisible) {
        SearchEngineDialog(
            uiState.selectedSearchEngineKey,
            viewModel::onSearchEngineChange,
            viewModel::onHideSearchEngines,
        )
    }
    if (uiState.isThemeModeDialogVisible) {
        // The theme dialog is limited to 80 percent of the available width.
        ThemeModeDialog(
            uiState.themeMode,
            Modifier.fillMaxWidth(0.8f),
            viewModel::onThemeModeChange,
            viewModel::onHideThemeModeDialog,
        )
    }
}

@Composable
fun SettingsContent(
    state: SettingsUiState,
    onClearHistoryClick: () -> Unit,
    onClearHistoryConfirm: () -> Unit,
    onSearchEngineClick: () -> Unit,
    onAppThemeClick: () -> Unit,
    onClearHistoryDecline: () -> Unit,
    onVibrationSettingChange: (Boolean) -> Unit,
    onSoundSettingChange: (Boolean) -> Unit,
) {
    // The column scrolls, so the lower rows and the version line can still be reached on short
    // screens.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
    ) {
        SettingsHeader()
        Text(
            text = stringResource(R.string.settings_on_scan),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.subtitle2,
        )
        SwitchSettingItem(
            title = stringResource(R.string.settings_vibration),
            icon = { Icon(Icons.Rounded.Vibration, contentDescription = null) },
            checked = state.isVibrationEnabled,
            onCheckedChange = onVibrationSettingChange,
            subtitle = stringResource(R.string.settings_vibration_description),
        )
        SwitchSettingItem(
            title = stringResource(R.string.settings_sound),
            icon = { Icon(Icons.Rounded.VolumeUp, contentDescription = null) },
            checked = state.isSoundEnabled,
            onCheckedChange = onSoundSettingChange,
            subtitle = stringResource(R.string.settings_sound_description),
        )
        // The label follows the enum's ordinal: 0 gives the system label, 1 dark and 2 light. So a
        // themeMode with ordinal 1 shows the dark label. Reordering the enum entries changes which
        // label appears, and any ordinal above 2 throws during composition.
        val themeModeRes = when (state.themeMode.ordinal) {
            0 -> R.string.settings_theme_system
            1 -> R.string.settings_theme_dark
            2 -> R.string.settings_theme_light
            else -> throw NoWhenBranchMatchedException()
        }
        SettingRow(
            onClick = onAppThemeClick,
            icon = Icons.Rounded.DarkMode,
            title = stringResource(R.string.settings_theme),
            subtitle = stringResource(themeModeRes),
        )
        // The subtitle shows the selected engine's displayName, so it changes as soon as the state
        // holds a new selection.
        SettingRow(
            onClick = onSearchEngineClick,
            icon = Icons.Rounded.Search,
            title = stringResource(R.string.settings_search_engine),
            subtitle = state.selectedSearchEngineKey.displayName,
        )
        Divider(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp))
        SettingRow(
            onClick = onClearHistoryClick,
            icon = Icons.Rounded.Delete,
            title = stringResource(R.string.settings_clear_history),
            subtitle = stringResource(R.string.settings_clear_history_description),
        )
        Divider(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp))
        // The context and feedback sender are read from composition locals here, and the click
        // lambdas below capture them.
        val context = LocalContext.current
        val feedbackSender = LocalFeedbackSender.current
        // These strings are resolved during composition because stringResource can't be called
        // inside the onClick lambda.
        val feedbackTitle = stringResource(R.string.settings_feedback)
        val feedbackSubtitle = stringResource(R.string.settings_feedback_description)
        SettingRow(
            onClick = { feedbackSender.sendFeedback(context) },
            icon = Icons.Rounded.Email,
            title = feedbackTitle,
            subtitle = feedbackSubtitle,
        )
        SettingRow(
            onClick = { openAbout(context) },
            icon = Icons.Rounded.Info,
            title = stringResource(R.string.settings_about),
        )
        // The version starts as an empty string and stays empty if the lookup throws. A null
        // versionName from the package info is shown as the text null.
        var versionName: String? = ""
        try {
            // Flags 0 ask for the basic package info of this app's own package, which includes
            // versionName.
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            // The version stays empty when the package info can't be read.
        }
        // The version line is centred under the rows and drawn at disabled alpha so it reads as
        // secondary text.
        Text(
            text = stringResource(R.string.settings_version, versionName ?: "null"),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(24.dp),
            color = LocalContentColor.current.copy(alpha = ContentAlpha.disabled),
            style = MaterialTheme.typography.body2,
        )
        // The value is copied into a local so the null check narrows it for the call below.
        val clearHistoryDialog = state.clearHistoryConfirmDialog
        if (clearHistoryDialog != null) {
            // AlertDialog opens in its own window, so its place inside the scrolling column
            // doesn't affect where it appears.
            ClearHistoryConfirmDialog(
                clearHistoryDialog.isClearing,
                onClearHistoryDecline,
                onClearHistoryConfirm,
            )
        }
    }
}

/**
 * The top bar shows only the title, with no navigation or action icons.
 */
@Composable
fun SettingsHeader() {
    TopAppBar(
        title = { Text(stringResource(R.string.settings_title)) },
    )
}

/**
 * The row is a full-width TextButton, so it gets button click handling and ripple, while the
 * colours and shape below make it look like a plain list row.
 */
@Composable
fun SettingRow(
    onClick: () -> Unit,
    icon: ImageVector,
    title: String,
    subtitle: String? = null,
) {
    TextButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.textButtonColors(contentColor = LocalContentColor.current),
        shape = MaterialTheme.shapes.small.copy(CornerSize(0)),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Icon(icon, contentDescription = null)
        Spacer(Modifier.width(16.dp))
        // The button content is laid out as a row, so weight 1f gives the text column all width
        // left after the icon and spacer.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = MaterialTheme.typography.subtitle1,
            )
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}

// Rotates the matrix around the centre of the unit square.
fun rotateAroundCenter(angle: Float, m: FloatArray) {
    // translateM and rotateM multiply onto the right of m, so a point is first shifted by minus
    // 0.5, then rotated about the z axis, then shifted back. For example, with angle 90, the point
    // (1, 0.5) becomes (0.5, 0), then (0, 0.5), then (0.5, 1), while (0.5, 0.5) stays fixed.
    Matrix.translateM(m, 0, 0.5F, 0.5F, 0.0F);
    Matrix.rotateM(m, 0, angle, 0.0F, 0.0F, 1.0F);
    Matrix.translateM(m, 0, -0.5F, -0.5F, 0.0F);
}

// Mirrors the matrix vertically around y = 0.5.
fun flipVertical(m: FloatArray) {
    // As in rotateAroundCenter, the last call acts first on a point: y is shifted by minus 0.5,
    // negated, and shifted back, so y becomes 1 minus y. For example, 0.2 becomes -0.3, then 0.3,
    // then 0.8, while x and z stay unchanged.
    Matrix.translateM(m, 0, 0.0F, 0.5F, 0.0F);
    Matrix.scaleM(m, 0, 1.0F, -1.0F, 1.0F);
    Matrix.translateM(m, 0, -0.0F, -0.5F, 0.0F);
}
