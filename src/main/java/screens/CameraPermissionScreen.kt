/*
 * Camera permission prompt. The effect registered with the lifecycle owner calls
 * onPermissionGranted when the screen starts with the permission already held. The launcher asks
 * the system and, on a grant, calls the same callback. A refusal runs ToastOrOpenLinkAction,
 * invoked at once through the trailing parentheses. PermissionExplanation always offers the
 * gallery as a way to go on without the camera.
 */
package screens

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.scanner.ButtonContentLambda
import app.scanner.GalleryButtonLambda
import app.scanner.LifecycleObserverEffect
import app.scanner.ToastOrOpenLinkAction

/**
 * Asks for the camera; the permission is checked again each time the screen starts, so one
 * granted in the system settings is picked up on return.
 */
@Composable
fun CameraPermissionScreen(
    modifier: Modifier,
    onPermissionGranted: () -> Unit,
    onSelectImageFromGalleryClick: () -> Unit,
    explanation: String,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: a new owner removes the old observer and registers a new one.
    DisposableEffect(lifecycleOwner, effect = LifecycleObserverEffect(lifecycleOwner, onPermissionGranted))
    // Registered during composition, as the Activity Result API requires, and remembered across
    // recompositions, so the tap only calls launch.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onPermissionGranted() else ToastOrOpenLinkAction(context, 0)()
    }
    Column(modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // The gallery button sits above the grant button, so an image can be picked while the
        // permission is still missing.
        PermissionExplanation(Modifier.padding(16.dp), explanation, onSelectImageFromGalleryClick)
        Button(onClick = { launcher.launch(Manifest.permission.CAMERA) }, content = ButtonContentLambda)
    }
}

/**
 * The explanation text and gallery button, with no camera logic of their own.
 */
@Composable
fun PermissionExplanation(modifier: Modifier, explanation: String, onSelectImageFromGalleryClick: () -> Unit) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(explanation, textAlign = TextAlign.Center)
        Spacer(Modifier.height(16.dp))
        Button(onClick = onSelectImageFromGalleryClick, content = GalleryButtonLambda)
    }
}
