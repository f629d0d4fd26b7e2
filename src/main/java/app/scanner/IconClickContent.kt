/*
 * Captures an icon, its tint and background colors, and a click handler, then renders
 * ColoredIconButton with them when invoked with a Composer.
 */
package app.scanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import components.ColoredIconButton

private class IconClickContent(
    private val icon: ImageVector,
    private val color: Color,
    private val backgroundColor: Color,
    private val onClick: () -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The caller's changed value is ignored; the stored flags with the lowest bit set are
     * forwarded instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ColoredIconButton(
            icon,
            color,
            backgroundColor,
            onClick,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
