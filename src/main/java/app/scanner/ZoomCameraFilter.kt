/*
 * Narrows a CameraSelector's candidates by zoom range, returning a new list in input order and
 * leaving the input list unchanged.
 */
package app.scanner

import androidx.camera.core.CameraFilter
import androidx.camera.core.CameraInfo
import androidx.camera.core.impl.Identifier

// Keeps only cameras whose minimum zoom ratio is at least 1x
internal class ZoomCameraFilter : CameraFilter {
    override fun getIdentifier(): Identifier {
        return CameraFilter.DEFAULT_ID
    }

    override fun filter(cameraInfos: MutableList<CameraInfo>): MutableList<CameraInfo> {
        val cameras = ArrayList<CameraInfo>()
        val iterator = cameraInfos.iterator()
        while (iterator.hasNext()) {
            val cameraInfo = iterator.next()
            // A camera that has no zoom state yet counts as 0, so it is excluded.
            val minZoomRatio = cameraInfo.zoomState.value?.minZoomRatio ?: 0f
            if (minZoomRatio >= 1f) {
                cameras.add(cameraInfo)
            }
        }
        return cameras
    }
}
