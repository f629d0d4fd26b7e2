/*
 * Draws a translucent white dashed rounded rectangle that fills the draw area. The corner radius
 * and dash pattern are both derived from the area's size. The two on/off pairs in the pattern
 * together cover exactly half the outline, so the outline shows four dashes.
 */
package app.scanner

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class DashedPathDrawer(private val dashThickness: Dp) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The radius is a twentieth of the width, read as dp and then scaled by density. For
            // example, a width of 400 px at density 2 gives 20 dp, which is 40 px.
            val borderSize = (size.center.x / 10).dp.toPx()
            val horizontalEdge = size.width - 2 * borderSize
            val verticalEdge = size.height - 2 * borderSize
            // Arc length of one rounded corner (pi * r / 2)
            val cornerArc = ((size.width + size.height) * 2f - 1.7168145f * borderSize - (horizontalEdge + verticalEdge) * 2f) / 4f
            // Each on/off pair spans one edge plus one corner arc. For a 400×300 px area,
            // cornerArc ≈ 62.8 and the pattern is 94.2 on, 188.6 off, 94.2 on, 288.6 off,
            // totalling 665.7. That is half the 1331.3 px outline, so the pattern repeats twice
            // and draws four dashes, and the phase of 1.25 arcs shifts where they fall.
            drawRoundRect(
                color = Color.White,
                topLeft = Offset.Zero,
                size = size,
                cornerRadius = CornerRadius(borderSize, borderSize),
                style = Stroke(
                    width = dashThickness.toPx(),
                    pathEffect = DashPathEffect(
                        floatArrayOf(cornerArc + cornerArc / 2, verticalEdge - cornerArc / 2, cornerArc + cornerArc / 2, horizontalEdge - cornerArc / 2),
                        cornerArc * 1.25f
                    ).toComposePathEffect()
                ),
                alpha = 0.68F
            )
        }
    }
}
