/*
 * Defines two fixed Compose button bodies, each laid out in a row as a rounded icon, an 8 dp gap
 * and a localized label. Both icons have a null content description, so the label text is what
 * describes each button.
 */
package app.scanner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CameraAlt
import androidx.compose.material.icons.rounded.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.nordetia.qrscanner.R

/**
 * Button content composables.
 */
internal val ButtonContentLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Rounded.CameraAlt, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.photo_capture_dialog_take_photo))
}

/**
 * Uses the same icon, gap and label layout as ButtonContentLambda, but with the photo-library icon
 * and the select-photo string.
 */
internal val GalleryButtonLambda: @Composable RowScope.() -> Unit = {
    Icon(Icons.Rounded.PhotoLibrary, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text(stringResource(R.string.photo_capture_dialog_select_photo))
}
