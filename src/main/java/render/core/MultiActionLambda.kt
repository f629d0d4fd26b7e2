/*
 * Packs many unrelated callbacks into one one-argument function type: invoke reads kind and runs
 * one of 25 private handlers. Each handler takes its inputs from the three untyped slots state,
 * target and extra, casting them to the types it needs, and most return Unit. The secondary
 * constructors fix kind to 12 or 5 and place their arguments in the slots that those handlers
 * read.
 */
package render.core

import R0.r0_2
import T9.i0
import V.m0_2
import Y4.o5
import Y4.p5_2
import Y4.t0_2
import Z4.v3_2
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import androidx.compose.ui.platform.q0_2
import e9.A1_2
import e9.E2_2
import e9.E6_2
import e9.G2_2
import e9.P1_2
import e9.V1_2
import e9.W1
import e9.Z5_2
import e9.c2_2
import e9.d2_2
import e9.g7_2
import e9.h7_2
import e9.q2_2
import f0.M0_2
import f0.N0_2
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * A slot holding the wrong type fails with ClassCastException only when invoke runs the handler
 * for that kind.
 */
class MultiActionLambda(
    private val state: Any?,
    private val target: Any?,
    private val extra: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Builds a kind 12 instance for createM: divider goes to state, view goes to target and the
     * last resolver goes to extra.
     */
    constructor(
        divider: V1_2?,
        unusedResolver: T8.h,
        view: i8.t_2,
        resolver: T8.h
    ) : this(divider, view, resolver, 12)

    /**
     * Builds a kind 5 instance for createF: items become the row list, current becomes the row
     * handled last, and value goes to extra.
     */
    constructor(
        items: ArrayList<*>,
        current: Y.r_2?,
        unusedFlag: Boolean,
        value: k0.V_2<*>
    ) : this(items, current, value, 5)

    /**
     * Ordinal 1 takes the origin held in state, ordinals 0 and 2 give null, and any other ordinal
     * throws C2.c_2. A null origin, including a null state at ordinal 1, falls back to C0.N_2.b.
     */
    private fun createA(p0: Any?): Any {
        val ordinal = (p0 as EnterExitState).ordinal
        val origin: C0.N_2? = if (ordinal != 0) {
            if (ordinal == 1) {
                state as C0.N_2?
            } else {
                if (ordinal != 2) {
                    throw C2.c_2()
                }
                null
            }
        } else {
            null
        }
        val packed = origin?.a ?: C0.N_2.b
        return C0.N_2(packed)
    }

    private fun createB(): Any {
        val values = (target as T8.i_2<*>).a(extra as T8.h)
        (state as (Any?) -> Any?).invoke(values)
        return Unit
    }

    /**
     * The sign from state.q is applied to the delta before the call and again to the result, so
     * the comparison uses the caller's direction. With value 10, q false and a returning -4,
     * consumedByScroll is 4, which is below 10, so extra.b receives the cancellation.
     */
    private fun createC(p0: Any?): Any {
        val floatValue = (p0 as Number).toFloat()
        val sign = if ((state as V.o_2).q) 1.0f else -1.0f
        val delta = sign * floatValue
        val consumedByScroll = (target as m0_2).a(delta) * sign
        if (abs(consumedByScroll) < abs(floatValue)) {
            val cancellation = T9.l_2.a(
                "Scroll animation cancelled because scroll was not consumed ($consumedByScroll < $floatValue)",
                null
            )
            (extra as i0).b(cancellation)
        }
        return Unit
    }

    /**
     * Every row builds an event from state and the cursor. Events accepted by the predicate in
     * target add event.d to the set in extra, and every event gets c set to true afterwards. An
     * empty cursor, or one where moveToFirst fails, does nothing.
     */
    private fun createD(p0: Any?): Any {
        val cursor: Cursor = (p0 as Y8.i_2).a()
        if (cursor.count != 0 && cursor.moveToFirst()) {
            do {
                val event = W8.f_2(state as W8.j_2, cursor)
                if ((target as (Any?) -> Any?).invoke(event) as Boolean) {
                    (extra as MutableSet<Any?>).add(event.d)
                }
                event.c = true
            } while (cursor.moveToNext())
        }
        return Unit
    }

    /**
     * Places extra in the scope at the offset that node.o computes for target. It uses h when
     * node.p is true and j otherwise.
     */
    private fun createE(p0: Any?): Any {
        val scope = p0 as P0.U_2
        val node = state as X.H_2
        // Packed offset: x in the high 32 bits, y in the low 32 bits
        val offset = (node.o.invoke(target as P0.K_2) as k1.i_2).a
        if (node.p) {
            // A packed offset of 0x0000000500000003 gives x 5 and y 3. Masking and then toInt
            // turns low bits 0xffffffff back into -1.
            P0.U_2.h(scope, extra as P0.V_2, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt())
        } else {
            P0.U_2.j(scope, extra as P0.V_2, (offset shr 32).toInt(), (offset and 0xffffffffL).toInt(), null, 12)
        }
        return Unit
    }

    /**
     * Calls b on each row except current, in list order, and then calls b on current last. A
     * current that is not in the list is still handled once at the end, and a null current is
     * skipped.
     */
    private fun createF(p0: Any?): Any {
        val scope = p0 as P0.U_2
        val rows = state as List<*>
        val size = rows.size
        val current = target as Y.r_2?
        var i = 0
        while (i < size) {
            val row = rows[i] as Y.r_2
            if (row !== current) {
                row.b(scope)
            }
            i++
        }
        current?.b(scope)
        (extra as k0.V_2<*>).value
        return Unit
    }

    private fun createG(): Any {
        Z4.j_2.b(state as (Any?) -> Any?, target, extra as z9.k_2)
        return Unit
    }

    /**
     * With 4 items, indices 0 to 3 pass, while 4 or -1 throw IllegalArgumentException before
     * T9.l_2.s is called. Returns true after the call.
     */
    private fun createH(p0: Any?): Any {
        val index = (p0 as Number).toInt()
        val itemProvider = (state as () -> Any?).invoke() as Y.j_2
        if (index < 0 || index >= itemProvider.c()) {
            val message = "Can't scroll to index $index, it is out of bounds [0, ${itemProvider.c()})"
            throw IllegalArgumentException(message)
        }
        val scroll = androidx.compose.foundation.lazy.layout.E_2(extra as Y.c_2, index, null)
        T9.l_2.s(target as T9.E_2, null, 0, scroll, 3)
        return true
    }

    /**
     * Entry is appended before j_2 is built, so the list handed to j_2 already contains it.
     */
    private fun createI(): Any {
        val entries = state as u0.s_2<l2.k_2>
        val entry = target as l2.k_2
        entries.add(entry)
        return androidx.navigation.compose.j_2(extra as androidx.navigation.compose.o_2, entry, entries)
    }

    /**
     * Applies the builder in target over the full range, from 0 to the length of layout.f.a.a.b.
     */
    private fun createJ(p0: Any?): Any {
        val layout = p0 as e0.n_2
        val length = layout.f.a.a.b.length
        val builder = target as w9.e_2<Any?, Any?>
        e0.l_2.n(builder, extra as e0.p_2, layout, 0, length)
        return Unit
    }

    /**
     * Resolves div.m and div.n with the resolver in target, combines them with v3_2.D and sets the
     * result as gravity on the view in extra. createL does the same for an i8.G view.
     */
    private fun createK(): Any {
        val div = state as W1
        val horizontalExpression = div.m
        val resolver = target as T8.h
        val horizontal = horizontalExpression.a(resolver)
        val vertical = div.n.a(resolver) as d2_2
        (extra as i8.t_2).setGravity(v3_2.D(horizontal as c2_2, vertical))
        return Unit
    }

    private fun createL(): Any {
        val div = state as W1
        val horizontalExpression = div.m
        val resolver = target as T8.h
        val horizontal = horizontalExpression.a(resolver)
        val vertical = div.n.a(resolver) as d2_2
        (extra as i8.G).setGravity(v3_2.D(horizontal as c2_2, vertical))
        return Unit
    }

    /**
     * A null divider or a null style passes null, which clears the divider drawable.
     */
    private fun createM(): Any {
        val divider = state as V1_2?
        val style: E2_2? = divider?.e
        val view = target as i8.t_2
        val drawable: Drawable? = if (style != null) {
            val displayMetrics: DisplayMetrics = view.resources.displayMetrics
            v3_2.W(style, displayMetrics, extra as T8.h)
        } else {
            null
        }
        view.setDividerDrawable(drawable)
        return Unit
    }

    private fun createN(p0: Any?): Any {
        val view = p0 as View
        ((state as E2.F_2).c as E7.o_2).bindView(view, target as q2_2, extra as b8.s_2)
        return Unit
    }

    /**
     * Resolves the size, unit and div.u. It applies the size with its unit first, then calls
     * v3_2.g with the clamped size.
     */
    private fun createO(): Any {
        val div = state as Z5_2
        val fontSizeExpression = div.l
        val resolver = target as T8.h
        val longValue = (fontSizeExpression.a(resolver) as Number).toLong()
        // Clamp the value to the Int range
        val shifted = longValue shr 31
        // A resolved 3,000,000,000 shifts to 1 and becomes Int.MAX_VALUE, while -5 shifts to -1
        // and stays -5.
        val fontSize = if (shifted != 0L && shifted != -1L) {
            if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
        } else {
            longValue.toInt()
        }
        val unit = div.m.a(resolver) as E6_2
        val view = extra as i8.z_2
        v3_2.d(view, fontSize, unit)
        v3_2.g(view, (div.u.a(resolver) as Number).toDouble(), fontSize)
        return Unit
    }

    /**
     * The string in state is always written. The action built from the panel and extra is added
     * only while the panel's current value equals N0_2.Open.
     */
    private fun createP(p0: Any?): Any {
        val semantics = p0 as W0.j_2
        W0.q_2.e.a(semantics, state as String)
        val panelState = target as M0_2
        if ((panelState.a.g.value as N0_2) == N0_2.Open) {
            val action = A0.q_2(panelState, 14, extra as Y9.e_2)
            semantics.b(W0.i_2.r, W0.a_2(null, action))
        }
        return Unit
    }

    /**
     * Calls t0_2.a only when the pager has an adapter; createR does the same check through
     * viewPager.
     */
    private fun createQ(): Any {
        if (((state as i8.y_2).adapter as f8.a_2?) != null) {
            val resolver = (extra as b8.j_2).b
            t0_2.a(target as P1_2, resolver)
        }
        return Unit
    }

    private fun createR(): Any {
        if (((state as i8.x).viewPager.adapter as g8.a_2?) != null) {
            val resolver = (extra as b8.j_2).b
            t0_2.a(target as P1_2, resolver)
        }
        return Unit
    }

    /**
     * Enabling scroll passes an empty set, so no page is disabled. Disabling passes every index
     * from 0 to the last item, for example {0, 1, 2} for three items and an empty set for none. A
     * null adapter skips the update.
     */
    private fun createS(p0: Any?): Any {
        val scrollEnabled = p0 as Boolean
        val tabsAdapter = (state as i8.E_2).divTabsAdapter
        if (tabsAdapter != null) {
            val lastIndex = (extra as h7_2).o.size - 1
            val pages: Set<Int> = if (scrollEnabled) LinkedHashSet() else (0..lastIndex).toSet()
            tabsAdapter.d.setDisabledScrollPages(pages)
        }
        return Unit
    }

    /**
     * Adds the line height to both spacing values of the title style and both values of the
     * delimiter style. It converts the total with v3_2.S and writes it into the view's layout
     * height.
     */
    private fun createT(): Any {
        val h7 = state as h7_2
        val tabTitleStyle: g7_2 = h7.B ?: h8.g_2.k
        val horizontalSpacing: G2_2 = tabTitleStyle.r
        val resolver = target as T8.h
        val lineHeight = tabTitleStyle.q
        // Without an explicit line height, the font size is scaled by 1.3 and truncated, so 20
        // gives 26. Adding spacing 4 and 4 and delimiter 2 and 2 then yields 38 before conversion.
        val l = if (lineHeight != null) {
            (lineHeight.a(resolver) as Number).toLong()
        } else {
            ((tabTitleStyle.i.a(resolver) as Number).toFloat() * 1.3f).toLong()
        }
        val l1 = (horizontalSpacing.f.a(resolver) as Number).toLong() + l
        val l2 = (horizontalSpacing.a.a(resolver) as Number).toLong() + l1
        val tabTitleDelimiterStyle: G2_2 = h7.C
        val l3 = (tabTitleDelimiterStyle.f.a(resolver) as Number).toLong() + l2
        val l4 = (tabTitleDelimiterStyle.a.a(resolver) as Number).toLong() + l3
        val view: View = extra as R8.B_2
        val displayMetrics: DisplayMetrics = view.resources.displayMetrics
        val layoutParams = view.layoutParams
        layoutParams.height = v3_2.S(l4, displayMetrics)
        return Unit
    }

    /**
     * Works like createO, plus line height: the unit expression is resolved again for v3_2.h, and
     * a missing line height passes null.
     */
    private fun createU(): Any {
        val style = state as g7_2
        val fontSizeExpression = style.i
        val resolver = target as T8.h
        val longValue = (fontSizeExpression.a(resolver) as Number).toLong()
        // Clamp the value to the Int range
        val shifted = longValue shr 31
        val fontSize = if (shifted != 0L && shifted != -1L) {
            if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
        } else {
            longValue.toInt()
        }
        val unitExpression = style.j
        val unit = unitExpression.a(resolver) as E6_2
        val view = extra as R8.F_2
        v3_2.d(view, fontSize, unit)
        v3_2.g(view, (style.p.a(resolver) as Number).toDouble(), fontSize)
        val lineHeight = style.q
        v3_2.h(
            view,
            if (lineHeight != null) lineHeight.a(resolver) as Long? else null,
            unitExpression.a(resolver) as E6_2
        )
        return Unit
    }

    private fun createV(): Any {
        val border = target as A1_2
        val resolver = extra as T8.h
        val drawer = state as i8.e_2
        drawer.b(border, resolver)
        drawer.b.invalidate()
        return Unit
    }

    private fun createW(p0: Any?): Any? {
        val entry = p0 as m2.j_2
        val destination = extra as m2.D_2
        return k7.b_2.b(state as k7.b_2, entry, target as m2.D_2, destination)
    }

    /**
     * Nodes that accept target join the drag-and-drop manager's set found from extra. The shared
     * flag ORs in each result, so it stays true once any node has accepted. Always returns true.
     */
    private fun createX(p0: Any?): Any {
        val node = p0 as y0.d_2
        val accepted = state as Ref.BooleanRef
        val previous = accepted.element
        val result = node.u0(target as p.f_2)
        if (result) {
            (R0.g_2.z(extra as y0.d_2).dragAndDropManager as q0_2).b.add(node)
        }
        accepted.element = previous or result
        return true
    }

    /**
     * Stops at the first y0.d_2 child that the manager from target already holds and that o5.a
     * matches for extra. That child is stored in state; every other child continues the traversal.
     */
    private fun createY(p0: Any?): Any {
        val child = p0 as r0_2
        if (child is y0.d_2) {
            if ((R0.g_2.z(target as y0.d_2).dragAndDropManager as q0_2).b.contains(child) &&
                o5.a(child, p5_2.a(extra as p.f_2))
            ) {
                (state as Ref.ObjectRef<Any?>).element = child
                return R0.q0_2.CancelTraversal
            }
        }
        return R0.q0_2.ContinueTraversal
    }

    /**
     * Kinds 0 to 23 map one-to-one to createA through createX. Any other value, including a
     * negative one, runs createY.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> createA(p0)
            1 -> createB()
            2 -> createC(p0)
            3 -> createD(p0)
            4 -> createE(p0)
            5 -> createF(p0)
            6 -> createG()
            7 -> createH(p0)
            8 -> createI()
            9 -> createJ(p0)
            10 -> createK()
            11 -> createL()
            12 -> createM()
            13 -> createN(p0)
            14 -> createO()
            15 -> createP(p0)
            16 -> createQ()
            17 -> createR()
            18 -> createS(p0)
            19 -> createT()
            20 -> createU()
            21 -> createV()
            22 -> createW(p0)
            23 -> createX(p0)
            else -> createY(p0)
        }
    }
}
