/*
 * Shows one scanned code's details and runs its actions. CodeDetailsScreen collects the view
 * model's UI state, goes back once the state reports the code deleted, and hands the state to
 * AdContainer. AdContainer draws the top bar, the labeled fields, one button per action and a
 * native banner. Each button goes through runAction, which either starts an activity (with a toast
 * when no app can handle it) or copies text to the clipboard.
 */
package app.review.ui

import ads.nativebanner.ui.NativeBannerScreen
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.codedetails.CodeDetailsViewModel
import app.codedetails.UiState
import app.scan.result.CodeActionItem
import app.scan.result.CodeAction
import app.scan.result.OpenUriAction
import app.scan.result.OpenUrlAction
import app.scan.result.CopyValueAction
import ru.nordetia.qrscanner.R

@Composable
fun CodeDetailsScreen(onGoBack: () -> Unit, viewModel: CodeDetailsViewModel = hiltViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    // isDeleted is set only once the row is gone.
    LaunchedEffect(uiState.isDeleted) {
        // The effect is keyed on isDeleted, so it reruns only when the flag changes, and onGoBack
        // is called once, when the flag turns true.
        if (uiState.isDeleted) onGoBack()
    }
    AdContainer(uiState, onGoBack, viewModel::onDeleteClick)
}

/**
 * The details content: title, copy all and delete in the top bar, the fields, one button per
 * action, and the native banner.
 */
@Composable
fun AdContainer(uiState: UiState, onGoBack: () -> Unit, onDeleteClicked: () -> Unit) {
    val context = LocalContext.current
    // codeInfo is null until the code loads; until then the title is empty and no fields or
    // actions are drawn.
    val codeInfo = uiState.codeInfo
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(codeInfo?.let { stringResource(it.title) }.orEmpty()) },
            navigationIcon = {
                IconButton(onClick = onGoBack) {
                    Icon(Icons.AutoMirrored.Rounded.ArrowBack, stringResource(R.string.details_back))
                }
            },
            actions = {
                val textToCopy = uiState.textToCopy
                if (textToCopy != null) {
                    // The copy-all button appears only when the state has text to copy, and it
                    // copies with no clip label.
                    IconButton(onClick = { copyText(context, null, textToCopy) }) {
                        Icon(Icons.Rounded.ContentCopy, stringResource(R.string.details_copy_all))
                    }
                }
                IconButton(onClick = onDeleteClicked) {
                    Icon(Icons.Rounded.Delete, stringResource(R.string.details_delete))
                }
            },
        )
        // Fields, actions and the banner share one scrolling column, so the banner always comes
        // after the last action.
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            codeInfo?.fields?.forEach { field ->
                Text(
                    stringResource(field.title),
                    color = LocalContentColor.current.copy(alpha = ContentAlpha.medium),
                    style = MaterialTheme.typography.caption,
                )
                // SelectionContainer lets the user select and copy part of a field value.
                SelectionContainer { Text(field.value, style = MaterialTheme.typography.body1) }
                Spacer(Modifier.height(8.dp))
            }
            codeInfo?.actions?.forEach { action ->
                OutlinedButton(onClick = { runAction(context, action) }, Modifier.fillMaxWidth()) {
                    Icon(painterResource(action.icon), contentDescription = null)
                    Spacer(Modifier.width(8.dp))
                    // A literal title is used first; otherwise titleRes must be set, or the !!
                    // throws NullPointerException during composition.
                    Text(action.title ?: stringResource(action.titleRes!!))
                }
            }
            Spacer(Modifier.height(8.dp))
            NativeBannerScreen(Modifier.fillMaxWidth())
        }
    }
}

private fun runAction(context: Context, action: CodeAction) {
    // OpenUrlAction and OpenUriAction both open a VIEW intent on their parsed string, and
    // CopyValueAction copies with its own label, unlike copy-all.
    when (action) {
        is CodeActionItem -> startOrToast(context, action.intent)
        is OpenUrlAction -> startOrToast(context, Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
        is OpenUriAction -> startOrToast(context, Intent(Intent.ACTION_VIEW, Uri.parse(action.uri)))
        is CopyValueAction -> copyText(context, action.label, action.value)
    }
}

private fun startOrToast(context: Context, intent: Intent) {
    try {
        // An intent that no installed app can handle throws ActivityNotFoundException, which
        // becomes a short error_no_app toast instead of a crash; other exceptions still propagate.
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.error_no_app, Toast.LENGTH_SHORT).show()
    }
}

private fun copyText(context: Context, label: String?, text: String) {
    // If there is no ClipboardManager, the safe call turns the copy into a silent no-op.
    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(label, text))
}
