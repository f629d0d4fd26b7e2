/*
 * Supplies the content slots of the history screen, with the variant choosing the slot. Variants 0
 * and 1 read the load states of a captured LazyPagingItems. Variant 0 draws a progress indicator
 * in a padded box node while a load is in progress. Variant 1 draws the error text when a load
 * failed. Any other variant takes the J_2 scope passed in, applies it to a modifier and draws
 * HistoryScreen with the captured C_2. In every variant but the last, captured must be a
 * LazyPagingItems, so the variants cannot trade their captured values.
 */
package app.history

import P0.I_2
import P0.h0
import X.J_2
import androidx.paging.compose.LazyPagingItems
import app.screen.HistoryScreen
import f0.Z1
import f0.l1_2
import k0.d0_2
import k0.p_2
import k0.q_2
import k0.t0_2
import l2.C_2
import m2.A_2
import m2.B_2
import outline.ComposeOutline

// Variant 0 shows the loading indicator, variant 1 the load error, any other variant the screen content.
class HistoryScaffoldLambda(
    val variant: Int,
    val captured: Any?,
) : (Any?, p_2, Int) -> Unit {

    override fun invoke(scope: Any?, composer: p_2, changed: Int) {
        when (variant) {
            0 -> {
                // Drawing is skipped only when changed and 0x11 equals 16 and composer.B() returns
                // true.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val historyItems = captured as LazyPagingItems<*>
                    val append = (historyItems.d.getValue() as m2.j_2).c
                    val loading = B_2.b
                    // The indicator shows when either field c or field a equals B_2.b. For
                    // example, c loading while a is not still shows it. Otherwise nothing is
                    // emitted.
                    if (append == loading || (historyItems.d.getValue() as m2.j_2).a == loading) {
                        val modifier = androidx.compose.foundation.layout.a_2.d(
                                androidx.compose.foundation.layout.d_2.c(w0.j_2.b, 1.0f), 16f)
                        val alignment = w0.a_2.e
                        composer.U(733328855)
                        val measurePolicy: I_2 = X.l_2.c(alignment, false, composer)
                        composer.U(-1323940314)
                        val compositeKeyHash = composer.P
                        val localMap: d0_2 = composer.p()
                        val nodeFactory = R0.j_2.b
                        val materializer = h0.g(modifier)
                        // When composer.a is not a k0.d_2, q_2.F() runs and a NullPointerException
                        // is thrown.
                        if (composer.a !is k0.d_2) {
                            q_2.F()
                            throw NullPointerException()
                        }
                        composer.X()
                        if (composer.O) {
                            composer.o(nodeFactory)
                        } else {
                            composer.i0()
                        }
                        q_2.R(R0.j_2.e, measurePolicy, composer)
                        q_2.R(R0.j_2.d, localMap, composer)
                        val setCompositeKeyHash = R0.j_2.f
                        if (composer.O || composer.K() != compositeKeyHash) {
                            ComposeOutline.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        ComposeOutline.invokeMaterializer(0, materializer, t0_2(composer), composer, 2058660585)
                        l1_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                        // Only one endGroups call is needed here, because this branch starts only
                        // one node.
                        ComposeOutline.endGroups(composer, false, true, false, false)
                    }
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val historyItems = captured as LazyPagingItems<*>
                    val append = (historyItems.d.getValue() as m2.j_2).c
                    // The error in field c is used before the one in field a, so when both are
                    // failures, the c error is shown. When neither is an A_2, nothing is drawn.
                    val error: Throwable? = (append as? A_2)?.b
                            ?: ((historyItems.d.getValue() as m2.j_2).a as? A_2)?.b
                    if (error != null) {
                        val message = error.message
                        // A null message falls back to the class name. For example, an IOException
                        // without a message shows "IOException".
                        Z1.b(message ?: error.javaClass.simpleName,
                                androidx.compose.foundation.layout.a_2.d(w0.j_2.b, 16f), 0L, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
                    }
                }
            }
            else -> {
                val padding = scope as J_2
                // When the low bits of changed are clear, 4 is added if composer.g(padding) is
                // true and 2 otherwise. Drawing is skipped when dirty and 0x13 equals 18 and
                // composer.B() is true.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.P()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.c(w0.j_2.b, padding)
                    HistoryScreen(captured as C_2, modifier, composer, 0)
                }
            }
        }
    }
}
