/*
 * Stores the scanner UI state and three callbacks (scan listener, gallery pick, permission
 * granted), then renders ScannerScreen with them when invoked with a Composer.
 */
package app.scanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.ScannerScreen

private class ScannerScreenContent(
    private val uiState: ScannerUiState,
    private val codeScannerListener: (Any) -> Unit,
    private val onSelectImageFromGalleryClick: () -> Unit,
    private val onPermissionGranted: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Ignores the incoming changed value and forwards the stored flags with the lowest bit set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ScannerScreen(
            uiState,
            codeScannerListener,
            onSelectImageFromGalleryClick,
            onPermissionGranted,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }

}
