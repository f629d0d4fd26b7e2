/*
 * Draws one history entry as a composable lambda, and its variant picks what it draws. Variant 0
 * draws only item.creationTime as text. Any other variant builds a row node that holds the icon,
 * an 8f spacer and a column node. The column holds the title, a 4f spacer and a nested instance of
 * this class with variant 0, which draws the creation time. Both nodes go through the same fixed
 * sequence of composer calls, so any change to one node's sequence must keep that order intact.
 */
package app.history

import P0.I_2
import P0.h0
import X.P_2
import X.r_2
import Y0.x
import f0.V0_2
import f0.Z1
import f0.a2_2
import f0.b2_2
import f0.f0_2
import f0.o0_2
import f0.v0_2
import k0.O0_2
import k0.d0_2
import k0.p_2
import k0.q_2
import k0.t0_2
import outline.ComposeOutline
import outline.SpacerOutline

// Variant 0 draws the creation time, any other variant the row with icon, title and creation time.
class HistoryItemContent(
    val item: HistoryItemUi,
    val variant: Int,
) : (p_2, Int) -> Unit {

    override fun invoke(composer: p_2, changed: Int) {
        when (variant) {
            0 -> {
                // The body is skipped through composer.P() only when the low two bits of changed
                // equal 2 and composer.B() returns true. For example, changed 6 gives 6 and 3 = 2
                // and may skip, while changed 1 gives 1 and draws.
                if ((changed and 3) == 2 && composer.B()) {
                    composer.P()
                } else {
                    Z1.b(item.creationTime, androidx.compose.foundation.layout.d_2.m(w0.j_2.b), 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, (composer.m(b2_2.b) as a2_2).j, composer, 48, 0, 65532)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val modifier = w0.j_2.b
                    val rowModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    // The same 8f feeds the row padding, the b0.e_2.b argument behind the icon and
                    // the spacer after the icon, so changing it moves all three.
                    val spacing = 8f
                    val paddedRowModifier = androidx.compose.foundation.layout.a_2.d(rowModifier, spacing)
                    val verticalAlignment = w0.a_2.h
                    composer.U(693286680)
                    val rowMeasurePolicy: I_2 = P_2.a(X.f_2.a, verticalAlignment, composer)
                    composer.U(-1323940314)
                    val rowKeyHash = composer.P
                    val rowLocalMap: d0_2 = composer.p()
                    val nodeFactory = R0.j_2.b
                    val rowMaterializer = h0.g(paddedRowModifier)
                    // This check is computed once and reused for the column. When composer.a is
                    // not a k0.d_2, q_2.F() runs and a NullPointerException ends the call.
                    val hasValidApplier = composer.a is k0.d_2
                    if (!hasValidApplier) {
                        q_2.F()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = R0.j_2.e
                    q_2.R(setMeasurePolicy, rowMeasurePolicy, composer)
                    val setLocalMap = R0.j_2.d
                    q_2.R(setLocalMap, rowLocalMap, composer)
                    val setCompositeKeyHash = R0.j_2.f
                    // The key hash is written only when composer.O is true or composer.K() differs
                    // from the value read before the node started, so an unchanged hash skips the
                    // call.
                    if (composer.O || composer.K() != rowKeyHash) {
                        ComposeOutline.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    ComposeOutline.invokeMaterializer(0, rowMaterializer, t0_2(composer), composer, 2058660585)
                    val currentItem = item
                    val painter = H9.a_2.o(currentItem.icon, composer)
                    val colorSchemeLocal: O0_2 = f0.h0.a
                    // The tint and the icon background both come from f0.h0.c applied to the same
                    // composer.m(colorSchemeLocal) value, with the tint passing through f0.h0.b
                    // first.
                    val tint = f0.h0.b(f0.h0.c(composer.m(colorSchemeLocal) as f0_2), composer)
                    val iconModifier = androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.a_2.a(modifier,
                            f0.h0.c(composer.m(colorSchemeLocal) as f0_2), b0.e_2.b(spacing)), 36f)
                    // 4f serves both as the icon's inner padding and as the spacer under the
                    // title.
                    val iconPadding = 4f
                    V0_2.a(painter, androidx.compose.foundation.layout.a_2.d(iconModifier, iconPadding), tint, composer, 48, 0)
                    SpacerOutline.spacer(composer, androidx.compose.foundation.layout.d_2.j(modifier, spacing))
                    val columnModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val verticalArrangement = X.f_2.d
                    composer.U(-483455358)
                    val columnMeasurePolicy: I_2 = r_2.a(verticalArrangement, w0.a_2.j, composer)
                    composer.U(-1323940314)
                    val columnKeyHash = composer.P
                    val columnLocalMap: d0_2 = composer.p()
                    val columnMaterializer = h0.g(columnModifier)
                    if (!hasValidApplier) {
                        q_2.F()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    q_2.R(setMeasurePolicy, columnMeasurePolicy, composer)
                    q_2.R(setLocalMap, columnLocalMap, composer)
                    if (composer.O || composer.K() != columnKeyHash) {
                        ComposeOutline.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    ComposeOutline.invokeMaterializer(0, columnMaterializer, t0_2(composer), composer, 2058660585)
                    val titleModifier = androidx.compose.foundation.layout.d_2.m(modifier)
                    val titleStyle: x = (composer.m(b2_2.b) as a2_2).g
                    Z1.b(currentItem.title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                            titleStyle, composer, 48, 3120, 55292)
                    SpacerOutline.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifier, iconPadding))
                    // The creation time is drawn by a new HistoryItemContent with the same item
                    // and variant 0, wrapped by s0.f_2.b under key -2014453911, so the variant 0
                    // branch above sets its look.
                    q_2.a(o0_2.a.a(v0_2.o(0, composer)), s0.f_2.b(composer, -2014453911, HistoryItemContent(currentItem, 0)),
                            composer, 48)
                    // These two calls follow the two nodes started above: the first follows the
                    // column, which was started inside the row, and the second follows the row.
                    ComposeOutline.endGroups(composer, false, true, false, false)
                    ComposeOutline.endGroups(composer, false, true, false, false)
                }
            }
        }
    }
}
