/*
 * Steps the zoom down by one for mode 0 or up by one otherwise, clamped to 1..10. For example,
 * stepping up from level 10 stays at 10.
 */
package app.scanner

internal class ZoomStepAction(
    private val zoomLevel: Int,
    private val mode: Int,
    private val onZoomChanged: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> onZoomChanged((zoomLevel - 1).coerceIn(1, 10))
            else -> onZoomChanged((zoomLevel + 1).coerceIn(1, 10))
        }
    }
}
