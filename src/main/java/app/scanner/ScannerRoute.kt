/*
 * Wires the scanner screen to its view model and to CameraX. ScannerRoute passes the view model's
 * state to ScannerScreen and turns its one-off events into navigation or a toast. CameraPreview
 * creates the preview view, starts camera binding in a coroutine, and applies zoom and torch once
 * a Camera shows up in the shared state. ScanFrame draws the square guide over the preview.
 */
package app.scanner

import android.content.res.Configuration
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import components.ScannerScreen
import kotlinx.coroutines.launch

/**
 * The scanner destination: a saved code opens its details, a failure shows its message.
 */
@Composable
internal fun ScannerRoute(openDetailsScreen: (Long) -> Unit, viewModel: ScannerViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    // This is keyed on Unit, so collection starts once when the route enters composition and stops
    // when it leaves.
    LaunchedEffect(Unit) {
        viewModel.scanEventFlow.collect { event ->
            when (event) {
                is ScanEvent.Parsed -> openDetailsScreen(event.id)
                is ScanEvent.ShowError -> Toast.makeText(context, event.messageRes, Toast.LENGTH_SHORT).show()
            }
        }
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), viewModel::onImageSelected)
    ScannerScreen(
        uiState = uiState,
        codeScannerListener = viewModel::onCodeScanned,
        onSelectImageFromGalleryClick = { launcher.launch("image/*") },
        onPermissionGranted = viewModel::checkCameraPermission,
    )
}

/**
 * Binds preview and analysis to the back camera for as long as the destination is started.
 */
@Composable
internal fun CameraPreview(zoomLevel: Int, torchEnabled: Boolean, imageAnalysis: ImageAnalysis, modifier: Modifier = Modifier) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // This state is handed to CameraBinder, and the effects below do nothing while it is null and
    // run again whenever it changes.
    val camera = remember { mutableStateOf<Camera?>(null) }
    // The factory runs only when the view is first created, so binding starts once. The scope
    // belongs to this composable, so a bind still running is cancelled when it leaves.
    AndroidView(
        factory = { context ->
            val previewView = PreviewView(context).apply { scaleType = PreviewView.ScaleType.FILL_CENTER }
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
            scope.launch { CameraBinder(context, lifecycleOwner, imageAnalysis, preview, camera)() }
            previewView
        },
        modifier = modifier,
    )
    LaunchedEffect(zoomLevel, camera.value) {
        camera.value?.let {
            // The level is capped at the camera's maximum, e.g. level 10 on a camera with a 5x
            // maximum sets 5. Before the zoom state has a value the cap is 1, so any level gives
            // no zoom.
            it.cameraControl.setZoomRatio(zoomLevel.toFloat().coerceAtMost(it.cameraInfo.zoomState.value?.maxZoomRatio ?: 1f))
        }
    }
    LaunchedEffect(torchEnabled, camera.value) {
        camera.value?.cameraControl?.enableTorch(torchEnabled)
    }
}

@Composable
internal fun ScanFrame(modifier: Modifier) {
    // In landscape the square is sized from the height first, so it fits the shorter side.
    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The stroke is 8 dp and the padding half of it, so the stroke is not clipped.
    Canvas(
        modifier.aspectRatio(1f, matchHeightConstraintsFirst = landscape).padding(4.dp),
        onDraw = remember { DashedPathDrawer(8.dp) },
    )
}
