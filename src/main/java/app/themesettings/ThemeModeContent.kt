/*
 * Builds one of three Compose dialog bodies, chosen by kind. Kind 1 wraps a fresh kind 0 instance
 * in a v0_2.g call with a b0.e_2.b(16) shape. Kind 0 lays out a Z1.b title, the SearchEngineKey
 * entries between two v0_2.b calls, and a v0_2.i call bound to onDismiss. Any other kind lays out
 * a title, three ThemeMode rows and a v0_2.i dismiss call. Each layout group runs the same
 * sequence: composer.U, a measure policy, the applier type check, the policy, locals and key-hash
 * setters, then materializeContent, with endGroups closing it. Click callbacks are cached through
 * composer.K and composer.f0.
 */
package app.themesettings

import P0.I_2
import P0.h0
import R0.i_2
import R0.o_2
import X.P_2
import X.r_2
import X.s_2
import Y4.q6_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import components.RadioOptionRow
import f0.C1_2
import f0.D1_2
import f0.Z1
import f0.v0_2
import k0.Q_2
import k0.d0_2
import k0.p_2
import k0.q_2
import k0.t0_2
import lists.EntriesListContent
import outline.ComposeOutlines
import app.context.combined.j_2
import app.context.combined.m_2
import settings.ThemeMode
import searchengine.SearchEngineKey
import M5.b_2

/**
 * themeMode is cast when invoke runs, not at construction. Kinds 0 and 1 need a SearchEngineKey
 * and the other kinds need a ThemeMode. A mismatched pair fails with ClassCastException only when
 * the body is built.
 */
class ThemeModeContent(
    @JvmField val themeMode: Enum<*>,
    @JvmField val onThemeModeChange: (Any?) -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val kind: Int) : Function2<p_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: p_2, flags: Int) {
        when (kind) {
            // Search engine list with a dismiss button
            0 -> {
                // Example of the mask: flags 2 gives 2, and with composer.B() true only
                // composer.P() runs. Flags 0, 1 or 3 give other values and always build the
                // content. The same test guards kinds 1 and 2.
                if ((flags and 3) == 2 && composer.B()) {
                    composer.P()
                } else {
                    composer.U(-483455358)
                    val y = j_2.b
                    val measurePolicy: I_2 = r_2.a(X.f_2.c, w0.a_2.j, composer)
                    composer.U(-1323940314)
                    val density = composer.P
                    val compositionLocal: d0_2 = composer.p()
                    val applier: o_2 = R0.j_2.b
                    val composed_function = h0.g(y)
                    val applier_valid = composer.a is k0.d_2
                    // The rest of this group needs composer.a to be a k0.d_2. Otherwise the branch
                    // ends in q_2.F() and a NullPointerException, and nothing below is built. The
                    // result is kept in applier_valid for the inner group.
                    if (!applier_valid) {
                        q_2.F()
                        throw NullPointerException()
                    } else {
                        composer.X()
                        if (composer.O) {
                            composer.o(applier)
                        } else {
                            composer.i0()
                        }
                        val setMeasurePolicy: i_2 = R0.j_2.e
                        q_2.R(setMeasurePolicy, measurePolicy, composer)
                        val setLocalMap: i_2 = R0.j_2.d
                        q_2.R(setLocalMap, compositionLocal, composer)
                        val setKeyHash: i_2 = R0.j_2.f
                        // The key-hash setter runs when composer.O is true or when the value from
                        // composer.K() differs from composer.P. An unchanged value skips the call.
                        if (composer.O || composer.K() != density) {
                            ComposeOutlines.setCompositeKeyHash(density, composer, density, setKeyHash)
                        }
                        ComposeOutlines.materializeContent(0, composed_function, t0_2(composer), composer, 2058660585)
                        val title = b_2.B(2131821084, composer)
                        val padding = 16f
                        Z1.b(title, a_2.d(y, padding), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
                        val dividerHeight = 1f
                        v0_2.b(d_2.d(y, dividerHeight), 0L, 0.0f, 0.0f, composer, 6)

                        val list = SearchEngineKey.entries
                        // The weight must be strictly greater than zero. The literal 1.0f
                        // satisfies this, and a zero or negative value here would throw
                        // IllegalArgumentException with the message shown.
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                        }
                        val width = a_2.f(LayoutWeightElement(P4.a_2.m(1.0f, Float.MAX_VALUE), false), 8f, 0.0f, 2)
                        composer.U(-788646516)
                        // A new EntriesListContent (kind 1) replaces the cached action in two
                        // cases. The first is when any of the three composer checks on list, key
                        // and callback returns true. The second is when composer.K() returns the
                        // sentinel k0.l_2.a. Otherwise the stored value is reused, and
                        // composer.t(false) follows on both paths.
                        val changed = composer.i(list) or composer.g(themeMode as SearchEngineKey) or composer.g(onThemeModeChange)
                        var action = composer.K()
                        if (changed || action == k0.l_2.a) {
                            action = EntriesListContent(list, themeMode as SearchEngineKey, onThemeModeChange, 1)
                            composer.f0(action)
                        }
                        composer.t(false)
                        // The cached value must be a one-argument function, or this cast fails
                        // with ClassCastException.
                        q6_2.a(width, null, null, false, null, null, null, false, action as (Any?) -> Unit, composer, 0, 254)

                        v0_2.b(d_2.d(y, dividerHeight), 0L, 0.0f, 0.0f, composer, 6)

                        // The bottom group reuses applier, the three setters and applier_valid
                        // from the outer group. It reads only its own measure policy, local map
                        // and key-hash value.
                        val arrangement: s_2 = X.f_2.b
                        val width2: m_2 = a_2.f(d_2.c(y, 1.0f), padding, 0.0f, 2)
                        composer.U(693286680)
                        val composed2: I_2 = P_2.a(arrangement, w0.a_2.g, composer)
                        composer.U(-1323940314)
                        val density2 = composer.P
                        val compositionLocal2: d0_2 = composer.p()
                        val composed3 = h0.g(width2)
                        // applier_valid is not recomputed, so this repeats the outer check, which
                        // has already passed to reach this point.
                        if (!applier_valid) {
                            q_2.F()
                            throw NullPointerException()
                        } else {
                            composer.X()
                            if (composer.O) {
                                composer.o(applier)
                            } else {
                                composer.i0()
                            }
                            q_2.R(setMeasurePolicy, composed2, composer)
                            q_2.R(setLocalMap, compositionLocal2, composer)
                            if (composer.O || composer.K() != density2) {
                                ComposeOutlines.setCompositeKeyHash(density2, composer, density2, setKeyHash)
                            }
                            ComposeOutlines.materializeContent(0, composed3, t0_2(composer), composer, 2058660585)
                            v0_2.i(onDismiss, null, false, null, null, null, SearchEngineDialogLambdas.dismissLabel, composer, 805306368, 510)
                            // The two endGroups calls match the two materializeContent calls
                            // above: inner group first, then outer. The last branch has one of
                            // each.
                            ComposeOutlines.endGroups(composer, false, true, false, false)
                            ComposeOutlines.endGroups(composer, false, true, false, false)
                        }
                    }
                }
            }
            // Surface around the search engine list
            1 -> {
                if ((flags and 3) == 2 && composer.B()) {
                    composer.P()
                } else {
                    // Read as the receiver of the shape extension
                    composer.m(D1_2.a) as C1_2
                    // A new kind 0 instance is built on every pass from the current values, so the
                    // list inside always gets the current key and callbacks. The final 61 differs
                    // from ThemeModeSurfaceContent's 60 only in bit 0, matching that this call
                    // passes null as the first argument where that one passes modifier.
                    v0_2.g(null, b0.e_2.b(16), 0L, 0L, 0.0f, s0.f_2.b(composer, 112060201, ThemeModeContent(themeMode as SearchEngineKey, onThemeModeChange, onDismiss, 0)), composer, 1572864, 61)
                }
            }
            // Theme mode options with a dismiss button
            else -> {
                if ((flags and 3) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val base = j_2.b
                    val spacing = 8f
                    // Spacing 8f is reused for the outer modifier, the title padding and each
                    // row's modifier. The title also takes 16f.
                    val y = a_2.f(base, spacing, 0.0f, 2)
                    composer.U(-483455358)
                    val y_2: I_2 = r_2.a(X.f_2.c, w0.a_2.j, composer)
                    composer.U(-1323940314)
                    val density = composer.P
                    val compositionLocal: d0_2 = composer.p()
                    val applier: o_2 = R0.j_2.b
                    val composed_function = h0.g(y)
                    val applier_valid = composer.a is k0.d_2
                    if (!applier_valid) {
                        q_2.F()
                        throw NullPointerException()
                    } else {
                        composer.X()
                        if (composer.O) {
                            composer.o(applier)
                        } else {
                            composer.i0()
                        }
                        q_2.R(R0.j_2.e, y_2, composer)
                        q_2.R(R0.j_2.d, compositionLocal, composer)
                        val setKeyHash: i_2 = R0.j_2.f
                        if (composer.O || composer.K() != density) {
                            ComposeOutlines.setCompositeKeyHash(density, composer, density, setKeyHash)
                        }
                        ComposeOutlines.materializeContent(0, composed_function, t0_2(composer), composer, 2058660585)
                        Z1.b(b_2.B(2131821088, composer), a_2.e(base, spacing, 16f),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068)
                        val modifier = a_2.d(d_2.c(base, 1.0f), spacing)
                        val selectedMode = themeMode as ThemeMode
                        // Each row is selected only when selectedMode equals its constant, so at
                        // most one of the three rows is marked.
                        var isSelected = selectedMode == ThemeMode.BY_SYSTEM
                        var text = b_2.B(2131821094, composer)
                        composer.U(2031276975)
                        // Each row keys its cached ThemeModeSelectAction on onThemeModeChange
                        // alone, because its kind is fixed: 0, 1 and 2 for the rows in order. A
                        // new action is built when that check is true or composer.K() returns the
                        // sentinel.
                        var changed = composer.g(onThemeModeChange)
                        var action = composer.K()
                        val empty: Q_2 = k0.l_2.a
                        if (changed || action == empty) {
                            action = ThemeModeSelectAction(0, onThemeModeChange)
                            composer.f0(action)
                        }
                        composer.t(false)
                        RadioOptionRow.render(isSelected, text, modifier, action as () -> Unit, composer, 384)

                        isSelected = selectedMode == ThemeMode.LIGHT
                        text = b_2.B(2131821093, composer)
                        composer.U(2031287570)
                        changed = composer.g(onThemeModeChange)
                        action = composer.K()
                        if (changed || action == empty) {
                            action = ThemeModeSelectAction(1, onThemeModeChange)
                            composer.f0(action)
                        }
                        composer.t(false)
                        RadioOptionRow.render(isSelected, text, modifier, action as () -> Unit, composer, 384)

                        isSelected = selectedMode == ThemeMode.DARK
                        text = b_2.B(2131821092, composer)
                        composer.U(2031298193)
                        changed = composer.g(onThemeModeChange)
                        action = composer.K()
                        if (changed || action == empty) {
                            action = ThemeModeSelectAction(2, onThemeModeChange)
                            composer.f0(action)
                        }
                        composer.t(false)
                        RadioOptionRow.render(isSelected, text, modifier, action as () -> Unit, composer, 384)

                        // The final 508 differs from the 510 of the kind 0 dismiss call only in
                        // bit 1. This matches that this call supplies a HorizontalAlignElement as
                        // the second argument where that one passes null.
                        v0_2.i(onDismiss, HorizontalAlignElement(w0.a_2.l),
                            false, null, null, null, ThemeDialogLambdas.dismissLabel, composer, 805306368, 508)
                        ComposeOutlines.endGroups(composer, false, true, false, false)
                    }
                }
            }
        }
    }
}
