package app.scanner

import Z4.O4
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Button content composables.
 */
private val ButtonContentLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Rounded.CameraAlt, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.photo_capture_dialog_take_photo))
}

/**
 * Shares the camera button's layout: an icon without its own description, since the text beside it
 * labels the button, and an 8 dp gap.
 */
private val GalleryButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(O4.k(), contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.photo_capture_dialog_select_photo))
}
