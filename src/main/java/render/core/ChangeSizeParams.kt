/*
 * Holds alignment, a size-mapping function, an animation spec and a clip flag; toString prints all
 * four.
 */
package render.core

import T.A_2
import app.context.combined.d_2

data class ChangeSizeParams(
    val alignment: d_2,
    val size: (k1.k_2) -> k1.k_2,
    val animationSpec: A_2<k1.k_2>,
    val clip: Boolean
) {
    override fun toString(): String =
        "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=$clip)"
}
