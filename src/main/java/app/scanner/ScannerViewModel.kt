package app.scanner

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.stateIn

class ScannerViewModel(
    val contextHolder: ContextHolder,
    val historyRepository: Provider<HistoryRepository>,
    val scannedCodeIndicator: Provider<ScannedCodeIndicator>,
    val galleryImageProcessor: Provider<GalleryImageProcessor>,
    val analytics: Provider<Analytics>
) : ViewModel() {

    /**
     * Stays Loading(false) only until init stores the permission result.
     */
    val cameraPermissionState: MutableStateFlow<ScannerUiState> =
        MutableStateFlow(ScannerUiState.Loading(isLoading = false))
    /**
     * Collects upstream only while observed, and keeps collecting for 5 s after the last
     * subscriber leaves.
     */
    val uiState: StateFlow<ScannerUiState> = cameraPermissionState.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5_000L), ScannerUiState.Loading(isLoading = false)
    )

    /**
     * The one extra slot lets tryEmit succeed without a waiting collector. With replay 0, events
     * emitted while nobody collects are not kept.
     */
    val _scanEventFlow = MutableSharedFlow<ScanEvent>(extraBufferCapacity = 1)
    val scanEventFlow: SharedFlow<ScanEvent> = _scanEventFlow.asSharedFlow()

    init {
        checkCameraPermission()
    }

    /**
     * The stored result is a snapshot, so a later permission change shows only after this runs
     * again.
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
