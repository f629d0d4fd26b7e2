/*
 * Function object that draws CameraPreview with its captured arguments and the given composer,
 * setting the low bit of the stored changed flags; its own Int argument is not used.
 */
package app.scanner

import androidx.camera.core.Preview
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class CameraPreviewContent(
    private val mode: Int,
    private val enabled: Boolean,
    private val useCase: Preview,
    private val modifier: Modifier?,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        CameraPreview(mode, enabled, useCase, modifier, composer, changed or 1)
    }
}
