/*
 * Captures the current zoom level and change callback, then renders ZoomControls with them when
 * invoked with a Composer, forwarding the stored flags with the lowest bit set.
 */
package app.scanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.ZoomControls

private class ZoomControlContent(
    private val zoomLevel: Int,
    private val changedFlags: Int,
    private val onZoomChanged: (Int) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ZoomControls(
            zoomLevel,
            onZoomChanged,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
