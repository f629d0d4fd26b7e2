/*
 * Computes the drawing rectangle for an indicator item from the stored progress, spacing and item
 * width plus sizes taken from styleParams. The setters only record values, so setProgress,
 * setSpacing and setItemWidth must run before computeBounds to affect it. computeBounds centers
 * the rectangle on x and y and moves its horizontal edges by amounts derived from progress times
 * spacing. It mirrors those edges for reverse drawing, then shifts the rectangle toward the range
 * 0 to positionNext. Length, offset and dot count come straight from the shape value in
 * styleParams.
 */
package app.indicator

import L8.FixedValue
import L8.Position
import L8.ScaledValue
import L8.StyleParams

import P4.a_2

import Y4.Shape

import android.graphics.RectF

class IndicatorDrawer(
    private val styleParams: StyleParams,
    private val mode: Int
) : Indicator {

    /**
     * Every computeBounds call fills and returns this one rectangle, so a caller that keeps it
     * sees it overwritten by the next call.
     */
    private val bounds = RectF()

    // A scaled value grows its base position by the item margin on both axes.
    private val shape: Shape = when (val value = styleParams.shapeValue) {
        is FixedValue -> value.shape
        is ScaledValue -> {
            val position: Position = value.position
            val margin = value.itemMargin
            position.copy(position.x + margin, position.y + margin)
        }
    }

    private var progress = 0f
    private var spacing = 0f
    /**
     * Zero means no width was given, and computeBounds then falls back to the summed item width
     * from baseShape.dimmer().
     */
    private var itemWidth = 0f

    override fun setProgress(progress: Float, position: Int) {
        when (mode) {
            MODE_UNSET -> this.progress = progress
            else -> this.progress = progress
        }
    }

    override fun setSpacing(width: Float) {
        when (mode) {
            MODE_UNSET -> this.spacing = width
            else -> this.spacing = width
        }
    }

    override fun setItemWidth(width: Float) {
        when (mode) {
            MODE_UNSET -> this.itemWidth = width
            else -> this.itemWidth = width
        }
    }

    override fun getShape(position: Int): Shape {
        return when (mode) {
            MODE_UNSET -> shape
            else -> shape
        }
    }

    override fun computeBounds(x: Float, y: Float, positionNext: Float, isReverseDrawing: Boolean): RectF {
        return when (mode) {
            MODE_UNSET -> {
                // Unset mode passes progress * spacing and spacing to the helpers. With progress
                // 0.5 and spacing 20 the first argument is 10, and each edge then sits w / 2
                // beyond its offset from x.
                val w = if (this.itemWidth == 0f) styleParams.baseShape.dimmer().getItemWidthSum() else this.itemWidth
                if (isReverseDrawing) {
                    // Reverse drawing subtracts the same offsets from x instead of adding them,
                    // which mirrors the forward case.
                    bounds.left = x - a_2.m(progress * spacing, spacing) - w / 2f
                    bounds.right = x - a_2.k(spacing * progress, 0f) + w / 2f
                } else {
                    bounds.left = x + a_2.k(spacing * progress, 0f) - w / 2f
                    bounds.right = x + a_2.m(progress * spacing, spacing) + w / 2f
                }
                bounds.top = y - styleParams.baseShape.dimmer().getItemHeightSum() / 2f
                bounds.bottom = y + styleParams.baseShape.dimmer().getItemHeightSum() / 2f

                // The right-edge check runs second and wins. With left -3, right 20 and
                // positionNext 22, the first shift gives 0 and 23, and the second gives -1 and 22.
                if (bounds.left < 0f) {
                    bounds.offset(-bounds.left, 0f)
                }
                if (bounds.right > positionNext) {
                    bounds.offset(-(bounds.right - positionNext), 0f)
                }
                bounds
            }
            else -> {
                val w = if (this.itemWidth == 0f) styleParams.baseShape.dimmer().getItemWidthSum() else this.itemWidth
                bounds.top = y - styleParams.baseShape.dimmer().getItemHeightSum() / 2f
                // This mode doubles progress, and one edge uses (progress - 0.5), so that edge's
                // argument is zero at progress 0.5 and reaches spacing at 1. With spacing 20 and
                // progress 0.25, the arguments are -5 and 10.
                if (isReverseDrawing) {
                    bounds.right = x - a_2.k((progress - 0.5f) * spacing * 2f, 0f) + w / 2f
                    bounds.left = x - a_2.m(progress * spacing * 2f, spacing) - w / 2f
                } else {
                    bounds.right = x + a_2.m(progress * spacing * 2f, spacing) + w / 2f
                    bounds.left = x + a_2.k((progress - 0.5f) * spacing * 2f, 0f) - w / 2f
                }
                bounds.bottom = y + styleParams.baseShape.dimmer().getItemHeightSum() / 2f

                if (bounds.left < 0f) {
                    bounds.offset(-bounds.left, 0f)
                }
                if (bounds.right > positionNext) {
                    bounds.offset(-(bounds.right - positionNext), 0f)
                }
                bounds
            }
        }
    }

    override fun getLength(position: Int): Int {
        when (mode) {
            MODE_UNSET -> {
                 // Only a ScaledValue supplies a length, and any other shape value gives 0, just
                 // as getOffset does for the margin.
                 return when (val value = styleParams.shapeValue) {
                    is ScaledValue -> value.itemLength
                    else -> 0
                }
            }
            else -> {
                return when (val value = styleParams.shapeValue) {
                    is ScaledValue -> value.itemLength
                    else -> 0
                }
            }
        }
    }

    override fun getDotCount(position: Int): Int {
        return when (mode) {
            MODE_UNSET -> styleParams.shapeValue.getItemCount()
            else -> styleParams.shapeValue.getItemCount()
        }
    }

    override fun onPageSelected(position: Int) {
        when (mode) {
            MODE_UNSET -> { }
            else -> { }
        }
    }

    override fun getOffset(position: Int): Float {
        when (mode) {
            MODE_UNSET -> {
                return when (val value = styleParams.shapeValue) {
                    is ScaledValue -> value.itemMargin
                    else -> 0f
                }
            }
            else -> {
                return when (val value = styleParams.shapeValue) {
                    is ScaledValue -> value.itemMargin
                    else -> 0f
                }
            }
        }
    }

    override fun onReset(position: Int) {
        when (mode) {
            MODE_UNSET -> { }
            else -> { }
        }
    }

    companion object {
        const val MODE_UNSET = 0
    }
}
