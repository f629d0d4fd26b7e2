/*
 * Dispatches to one of four composables by mode, carrying their arguments in two untyped slots.
 * Mode 0 renders ScannerIconButton, 1 DetailsEntryItem, 2 CameraScanner, and any other value
 * AppNavHost. Callers must give first and second the types that the chosen mode expects, or the
 * casts fail at runtime.
 */
package app.scanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavHostController
import components.CameraScanner
import components.DetailsEntryItem
import components.ScannerIconButton
import screens.AppNavHost

private class ComposeDelegateContent(
    private val first: Any,
    private val second: Any,
    private val changedFlags: Int,
    private val mode: Int
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Flags are computed once from the constructor value, and the caller's changed argument is
        // unused.
        val flags = updateChangedFlags(changedFlags or 1)
        when (mode) {
            0 -> ScannerIconButton(first as ImageVector, second as () -> Unit, composer, flags)
            // Here first is the click handler and second is the entry, the reverse of mode 0's
            // data-then-callback order.
            1 -> DetailsEntryItem(first as (DetailsEntry) -> Unit, second as DetailsEntry, composer, flags)
            2 -> CameraScanner(first as (Any) -> Unit, second as () -> Unit, composer, flags)
            else -> AppNavHost(first as NavHostController, second as Modifier, composer, flags)
        }
    }

}
