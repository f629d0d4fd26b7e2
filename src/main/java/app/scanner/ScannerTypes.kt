/*
 * Types that the scanner screen and view model share: screen state, one-off scan events carrying a
 * saved id or a message, and the scan source.
 */
package app.scanner

import androidx.annotation.StringRes

sealed interface ScannerUiState {
    data class Loading(val isLoading: Boolean) : ScannerUiState

    enum class CameraPermission : ScannerUiState { GRANTED, DENIED }
}

sealed interface ScanEvent {
    data class Parsed(val id: Long) : ScanEvent

    data class ShowError(@StringRes val messageRes: Int) : ScanEvent
}

enum class ScanSource { CAMERA, GALLERY }
