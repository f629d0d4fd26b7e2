/*
 * Hilt view model that holds scanner state and routes camera and gallery codes into
 * ParseScannedCode and ScanGalleryImage, which write back into its public flows.
 * cameraPermissionState is the writable source. uiState mirrors it while collected and keeps
 * sharing for five seconds after the last collector leaves. Scan results reach the UI as one-shot
 * events on scanEventFlow.
 */
package app.scanner

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.history.data.HistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.nordetia.qrscanner.core.model.domain.code.Code

@HiltViewModel
class ScannerViewModel @Inject constructor(
    val contextHolder: ContextHolder,
    val historyRepository: Provider<HistoryRepository>,
    val scannedCodeIndicator: Provider<ScannedCodeIndicator>,
    val galleryImageProcessor: Provider<GalleryImageProcessor>,
    val analytics: Provider<Analytics>
) : ViewModel() {

    /**
     * Starts as Loading(false), and init immediately replaces it with GRANTED or DENIED.
     */
    val cameraPermissionState: MutableStateFlow<ScannerUiState> =
        MutableStateFlow(ScannerUiState.Loading(isLoading = false))
    val uiState: StateFlow<ScannerUiState> = cameraPermissionState.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5_000L), ScannerUiState.Loading(isLoading = false)
    )

    /**
     * Public so the use-case classes can emit into it. With no replay, events emitted while
     * nothing collects are lost, and the one extra slot lets tryEmit succeed while a collector is
     * busy.
     */
    val _scanEventFlow = MutableSharedFlow<ScanEvent>(extraBufferCapacity = 1)
    val scanEventFlow: SharedFlow<ScanEvent> = _scanEventFlow.asSharedFlow()

    /**
     * True while a camera code is being saved; it keeps onCodeScanned from starting overlapping
     * saves.
     */
    private val isParsing = AtomicBoolean(false)

    init {
        checkCameraPermission()
    }

    /**
     * A code from the camera: indicate it, then save it. Frames decoded while one is being saved
     * are dropped.
     */
    fun onCodeScanned(code: Code) {
        if (!isParsing.compareAndSet(false, true)) return
        scannedCodeIndicator.get().indicate()
        viewModelScope.launch {
            try {
                ParseScannedCode(this@ScannerViewModel, code, ScanSource.CAMERA)()
            } finally {
                // Cleared in finally, so a save that throws or is cancelled does not block later
                // scans.
                isParsing.set(false)
            }
        }
    }

    fun onImageSelected(imageUri: Uri?) {
        if (imageUri == null) return
        // Runs on viewModelScope, so the processing is cancelled if the view model is cleared.
        viewModelScope.launch { ScanGalleryImage(this@ScannerViewModel, imageUri)() }
    }

    /**
     * Reads the permission afresh on every call, so calling it again after a permission request
     * updates the state.
     */
    fun checkCameraPermission() {
        val context = contextHolder.get()
        cameraPermissionState.value = if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            ScannerUiState.CameraPermission.GRANTED
        } else {
            ScannerUiState.CameraPermission.DENIED
        }
    }
}
