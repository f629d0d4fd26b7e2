/*
 * Holds the arguments for CameraPermissionScreen and passes them on when invoked with a Composer,
 * so the screen can be called as a plain (Composer, Int) function. The changed value it forwards
 * comes from the stored flags, not from the caller.
 */
package app.scanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import screens.CameraPermissionScreen

private class CameraPermissionContent(
    private val modifier: Modifier,
    private val onPermissionGranted: () -> Unit,
    private val onSelectImageFromGalleryClick: () -> Unit,
    private val explanation: String,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    private val permission = "android.permission.CAMERA"

    /**
     * The incoming changed argument is ignored; the stored changedFlags, with the lowest bit set,
     * are normalized by updateChangedFlags and passed instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        CameraPermissionScreen(
            modifier,
            onPermissionGranted,
            onSelectImageFromGalleryClick,
            explanation,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
