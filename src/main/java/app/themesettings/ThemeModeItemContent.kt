/*
 * Builds the row for one list index. RadioOptionRow.render gets the entry's label, whether it
 * equals selectedItem, and a cached CallbackAction made from onItemSelect, 7 and the entry.
 */
package app.themesettings

import components.RadioOptionRow
import k0.p_2
import kotlin.enums.EnumEntries
import searchengine.SearchEngineKey
import settings.CallbackAction
import app.context.combined.j_2

class ThemeModeItemContent(
    @JvmField val items: EnumEntries<SearchEngineKey>,
    @JvmField val selectedItem: SearchEngineKey,
    @JvmField val onItemSelect: (SearchEngineKey) -> Unit) : Function4<Y.b_2, Int, p_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Y.b_2, index: Int, composer: p_2, flags: Int) {
        // If bits 0x30 are clear, 32 is added when composer.e(index) is true and 16 otherwise.
        // Flags 0 becomes 16 or 32.
        val changedFlags = if ((flags and 0x30) == 0) flags or (if (composer.e(index)) 32 else 16) else flags
        // The mask 0x91 must give 144: 0x90 qualifies, while 0x91 or 0xA0 does not.
        if ((changedFlags and 0x91) == 144 && composer.B()) {
            composer.P()
        } else {
            // index must lie within items, or get throws IndexOutOfBoundsException.
            val item = items.get(index)
            val selected = selectedItem == item
            val label = item.label
            val modifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.d_2.c(j_2.b, 1.0f), 8f)
            composer.U(-698297676)
            val changed = composer.g(onItemSelect) or composer.g(item)
            var action = composer.K()
            if (changed || action == k0.l_2.a) {
                action = CallbackAction(onItemSelect, 7, item)
                composer.f0(action)
            }
            val onClick = action as () -> Unit
            composer.t(false)
            RadioOptionRow.render(selected, label, modifier, onClick, composer, 384)
        }
    }
}
