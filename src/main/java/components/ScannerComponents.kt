/*
 * Builds the scanner screen from its state: a progress view while loading, a permission screen
 * when camera access is denied, and the live camera scanner once it is granted. CameraScanner
 * keeps zoom and flash as saved state and owns the analysis executor and the ImageAnalysis that
 * runs BarcodeAnalyzer. It hands these to CameraPreview along with the guide frame and a bottom
 * control row. The remaining composables are buttons: zoom minus and plus joined into one pill
 * with a level badge, and round icon buttons in the primary container colors.
 */
package components

import androidx.camera.core.ImageAnalysis
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.FlashOff
import androidx.compose.material.icons.rounded.FlashOn
import androidx.compose.material.icons.rounded.PhotoLibrary
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.scanner.BarcodeAnalyzer
import app.scanner.CameraPreview
import app.scanner.IconOnlyButtonContent
import app.scanner.ScanFrame
import app.scanner.ScannerUiState
import app.scanner.ZoomStepAction
import ru.nordetia.qrscanner.R
import ru.nordetia.qrscanner.core.model.domain.code.Code
import screens.CameraPermissionScreen
import java.util.concurrent.Executors

@Composable
fun ScannerScreen(
    uiState: ScannerUiState,
    codeScannerListener: (Code) -> Unit,
    onSelectImageFromGalleryClick: () -> Unit,
    onPermissionGranted: () -> Unit,
) {
    // The when names every state, Loading by type and each permission value by name, so a new
    // state must be added here before it compiles.
    when (uiState) {
        is ScannerUiState.Loading -> Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(Modifier.size(100.dp))
            Spacer(Modifier.height(8.dp))
            // When isLoading is true it shows the processing-image text, and when false the plain
            // loading text.
            Text(stringResource(if (uiState.isLoading) R.string.scanner_processing_image else R.string.scanner_loading))
        }
        // The denied screen still offers the gallery, so codes can be read without camera access,
        // and it reports a later grant through onPermissionGranted.
        ScannerUiState.CameraPermission.DENIED -> CameraPermissionScreen(
            modifier = Modifier.fillMaxSize(),
            onPermissionGranted = onPermissionGranted,
            onSelectImageFromGalleryClick = onSelectImageFromGalleryClick,
            explanation = stringResource(R.string.scanner_camera_permission_explanation),
        )
        ScannerUiState.CameraPermission.GRANTED -> CameraScanner(codeScannerListener, onSelectImageFromGalleryClick)
    }
}

@Composable
fun CameraScanner(codeScannerListener: (Code) -> Unit, onSelectImageFromGalleryClick: () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        // Zoom and flash are saved across configuration changes such as rotation, and zoom starts
        // at 1.
        var zoomLevel by rememberSaveable { mutableIntStateOf(1) }
        var flashOn by rememberSaveable { mutableStateOf(false) }
        // The executor has one thread, so frames are analyzed one after another, and it is shut
        // down when the scanner leaves composition.
        val executor = remember { Executors.newSingleThreadExecutor() }
        DisposableEffect(executor) { onDispose { executor.shutdown() } }
        // The analysis is built once per entry into composition, so the analyzer keeps the
        // listener that was given at that time.
        val imageAnalysis = remember {
            ImageAnalysis.Builder().build().also { it.setAnalyzer(executor, BarcodeAnalyzer(codeScannerListener)) }
        }
        CameraPreview(zoomLevel, flashOn, imageAnalysis, Modifier.fillMaxSize())
        // The guide covers 80 percent of the box in each direction, centered, and squares itself
        // inside that area.
        ScanFrame(Modifier.fillMaxSize(0.8f).align(Alignment.Center))
        Row(
            Modifier.align(Alignment.BottomCenter).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        ) {
            ScannerIconButton(Icons.Rounded.PhotoLibrary, onSelectImageFromGalleryClick)
            ZoomControls(zoomLevel) { zoomLevel = it }
            // The icon shows the state a tap will switch to, so FlashOff appears while the light
            // is on.
            ScannerIconButton(if (flashOn) Icons.Rounded.FlashOff else Icons.Rounded.FlashOn) { flashOn = !flashOn }
        }
    }
}

/**
 * Steps the zoom within 1..10 and shows the level above the two buttons.
 */
@Composable
fun ZoomControls(zoomLevel: Int, onZoomChanged: (Int) -> Unit) {
    Box {
        Row {
            // This button is rounded only on its start side and the plus button only on its end
            // side, so the two read as one pill.
            ShapedIconButton(
                Icons.Rounded.Remove,
                ZoomStepAction(zoomLevel, 0, onZoomChanged),
                RoundedCornerShape(topStartPercent = 50, bottomStartPercent = 50),
            )
            ShapedIconButton(
                Icons.Rounded.Add,
                ZoomStepAction(zoomLevel, 1, onZoomChanged),
                RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50),
            )
        }
        // The badge sits at the top of the box over the buttons, e.g. at level 3 it reads 3×.
        Text(
            "$zoomLevel\u00d7",
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .shadow(1.dp, CircleShape)
                .background(MaterialTheme.colorScheme.primaryContainer, CircleShape)
                .padding(horizontal = 4.dp),
        )
    }
}

@Composable
fun ShapedIconButton(icon: ImageVector, onClick: () -> Unit, shape: CornerBasedShape) {
    // Its colors match ScannerIconButton, so the zoom pair and the round buttons look alike.
    Button(
        onClick = onClick,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
        ),
        content = IconOnlyButtonContent(icon),
    )
}

@Composable
fun ScannerIconButton(icon: ImageVector, onClick: () -> Unit) {
    // Gives the round buttons of the control row the primary container colors.
    ColoredIconButton(icon, MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer, onClick)
}

@Composable
fun ColoredIconButton(icon: ImageVector, containerColor: Color, contentColor: Color, onClick: () -> Unit) {
    // The button is always circular, and the caller picks its colors.
    Button(
        onClick = onClick,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
        content = IconOnlyButtonContent(icon),
    )
}
