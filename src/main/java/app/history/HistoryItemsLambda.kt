/*
 * Draws the history list entry at a given index. It sets presenter.i to true, stores the index in
 * presenter.h_3, passes a hint built from the index to presenter.b if one exists, and checks the
 * index against pageStore.d(). It then sets presenter.i back to false, reads the item and, if it
 * is loaded, draws ReviewAnimation followed by a 4f spacer.
 */
package app.history

import android.util.Log
import androidx.paging.compose.LazyPagingItems
import app.review.ui.ReviewAnimation
import k0.p_2
import m2.z_2
import outline.SpacerOutline

// Item content of the history list; reads the paged item at the given index.
class HistoryItemsLambda(
    val historyItems: LazyPagingItems<HistoryItemUi>,
    val onDetailsClick: (HistoryItemUi) -> Unit,
) : (Y.b_2, Int, p_2, Int) -> Unit {

    override fun invoke(itemScope: Y.b_2, index: Int, composer: p_2, changed: Int) {
        // When bits 0x30 of changed are clear, 32 is added if composer.e(index) is true and 16
        // otherwise. For example, changed 0 with e true gives dirty 32.
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.e(index)) 32 else 16) else changed
        // Drawing is skipped only when dirty and 0x91 equals 144 and composer.B() is true.
        if ((dirty and 0x91) != 144 || !composer.B()) {
            val presenter = historyItems.b
            val inGetItem = presenter.i
            do {
                val current = inGetItem.getValue()
            } while (!inGetItem.k(current, true))
            presenter.g = true
            presenter.h_3 = index
            if (Log.isLoggable("Paging", 2)) {
                val message = "Accessing item index[$index]"
                Log.v("Paging", message, null)
            }
            val hintReceiver = presenter.b
            if (hintReceiver != null) {
                hintReceiver.l(presenter.c.a(index))
            }
            val pageStore = presenter.c
            // An index outside 0 until pageStore.d() throws IndexOutOfBoundsException with the
            // index and size. For index 25 with pageStore.c 20, localIndex is 5, and it is used
            // only if it is below pageStore.b.
            if (index >= 0 && index < pageStore.d()) {
                val localIndex = index - pageStore.c
                if (localIndex >= 0 && localIndex < pageStore.b) {
                    pageStore.b(localIndex)
                }
                val inGetItemAfter = presenter.i
                do {
                    val current = inGetItemAfter.getValue()
                } while (!inGetItemAfter.k(current, false))
                val item = (historyItems.c.getValue() as z_2).get(index) as HistoryItemUi?
                if (item != null) {
                    ReviewAnimation(item, onDetailsClick, composer, 0)
                    SpacerOutline.spacer(composer, androidx.compose.foundation.layout.d_2.d(w0.j_2.b, 4f))
                }
                return
            }
            throw IndexOutOfBoundsException("Index: $index, Size: ${pageStore.d()}")
        }
        composer.P()
    }
}
