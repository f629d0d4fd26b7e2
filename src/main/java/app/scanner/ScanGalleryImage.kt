/*
 * Decodes a code from a gallery image and either hands it to ParseScannedCode on the view model's
 * scope or reports the failure through analytics and an error event. While the image is processed,
 * the shared state flow shows Loading(true). Afterwards it is set back to the uiState value read
 * at the start.
 */
package app.scanner

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.nordetia.qrscanner.R
import timber.log.Timber

internal class ScanGalleryImage(
    private val viewModel: ScannerViewModel,
    private val imageUri: Uri
) {
    suspend operator fun invoke() {
        val previousState = viewModel.uiState.value
        // Retries the compare-and-set until it succeeds, so the state becomes Loading(true) even
        // if another write lands in between.
        do {
            val value = viewModel.cameraPermissionState.value
        } while (!viewModel.cameraPermissionState.compareAndSet(
                expect = value, update = ScannerUiState.Loading(isLoading = true)
            ))
        val code = viewModel.galleryImageProcessor.get()
            .process(imageUri = imageUri.toString())
        if (code != null) {
            // Launched as a separate coroutine, so the state is restored without waiting for the
            // history insert to finish.
            viewModel.viewModelScope.launch {
                ParseScannedCode(
                    viewModel = viewModel, code = code, scanSource = ScanSource.GALLERY
                )()
            }
        } else {
            val analytics = viewModel.analytics.get()
            val event = "scan_gallery_parse_failed"
            val params = emptyArray<Pair<String, Any?>>()
            val paramsText = params.toList().joinToString(", ", "[", "]") { "${it.first}=${it.second}" }
            Timber.tag("Analytics").d("Broadcast Event $event with $paramsText")
            val bundle = bundleOf(*params)
            analytics.firebaseAnalytics.logEvent(event, bundle)
            Timber.tag("ScannerViewModel").i("Failed to parse gallery image")
            // tryEmit drops the error event if the one-slot buffer is already full.
            viewModel._scanEventFlow.tryEmit(ScanEvent.ShowError(R.string.generic_error))
        }
        // Restore the state that was shown before processing started
        do {
            val value = viewModel.cameraPermissionState.value
        } while (!viewModel.cameraPermissionState.compareAndSet(
                expect = value, update = previousState
            ))
    }
}
