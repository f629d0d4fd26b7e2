/*
 * Binds the back camera's analysis and preview use cases to a lifecycle and publishes the bound
 * Camera into a Compose state holder. Each call unbinds everything first, then picks a back lens
 * that passes ZoomCameraFilter. Any exception during provider lookup or binding is only logged,
 * and the holder keeps its previous value.
 */
package app.scanner

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

internal class CameraBinder(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val imageAnalysis: ImageAnalysis,
    private val previewUseCase: Preview,
    private val cameraStateHolder: MutableState<Camera?>
) {
    suspend operator fun invoke() {
        try {
            val cameraProvider = getCameraProvider(context)
            // Drops every existing binding first, so a repeated call rebinds from scratch rather
            // than stacking onto use cases that are already bound.
            cameraProvider.unbindAll()
            val cameraFilter = ZoomCameraFilter()
            // Back camera, limited to lenses without a sub-1x zoom
            val cameraSelector = CameraSelector.Builder().apply {
                requireLensFacing(CameraSelector.LENS_FACING_BACK)
                addCameraFilter(cameraFilter)
            }.build()
            val camera = cameraProvider.bindToLifecycle(
                lifecycleOwner, cameraSelector, imageAnalysis, previewUseCase
            )
            cameraStateHolder.value = camera
        } catch (_: Exception) {
            Timber.tag("ScannerView").d("camUseCases binding failed")
        }
    }
}
