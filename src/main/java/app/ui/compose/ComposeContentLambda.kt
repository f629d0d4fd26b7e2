/*
 * One two-argument lambda class whose kind selects among eight bodies; seven take a composer and
 * changed flags, and kind 1 takes two numbers and returns true. The composable bodies share one
 * shape: skip through composer.P() when allowed, otherwise combine target and content into a
 * further composable call with the composer.
 */
package app.ui.compose

import P0.h0
import P0.r_2
import P0.u_2
import U.C0_2
import U.x0_2
import f0.B1_2
import f0.Z1
import f0.a2_2
import f0.z1_2
import k0.N0_2
import k0.t0_2

class ComposeContentLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val content: Any?,
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    // In the composable branches, the content is skipped when the "changed" flags allow it
    // and the composer is currently skipping.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as k0.p_2
            // 0xb keeps bits 0, 1 and 3: p2 = 2 or 6 masks to 2 and may skip, while p2 = 3 masks
            // to 3 and always runs the body.
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val value = (target as u_2).f.value as Boolean
                // The boolean goes to W before the branch and w follows it, so both branches run
                // between the same pair of calls; when false, q receives h's result instead of
                // content being invoked.
                composer.W(value)
                val changed = composer.h(value)
                if (value) {
                    (content as (Any?, Any?) -> Any?).invoke(composer, 0)
                } else {
                    composer.q(changed)
                }
                composer.w()
            }
            Unit
        }
        1 -> {
            val firstValue = (p1 as Number).toFloat()
            val secondValue = (p2 as Number).toFloat()
            // The arguments reach x0_2 swapped: the second number first, then the first.
            val block = x0_2(content as C0_2, secondValue, firstValue, null)
            T9.l_2.s(target as T9.E_2, null, 0, block, 3)
            true
        }
        2 -> {
            val composer = p1 as k0.p_2
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val entry = target as l2.k_2
                val destination = entry.c as androidx.navigation.compose.h
                destination.k.f(content as S.l_2, entry, composer, 72)
            }
            Unit
        }
        3 -> {
            val composer = p1 as k0.p_2
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val fillModifier = androidx.compose.foundation.layout.d_2.c(w0.j_2.b, 1.0f)
                val scope = target as X.y_2
                val alignment = X.X_2.a
                val modifier = W0.k_2.a(
                    androidx.compose.foundation.layout.d_2.a(
                        H9.a_2.e(fillModifier, androidx.compose.ui.platform.q_2.k, r_2(3, scope)),
                        Float.NaN,
                        f0.a0_2.b
                    ),
                    false,
                    a0.a_2.g
                )
                val arrangement = X.f_2.e
                // Steps run in a fixed order: U with a fixed key, the measure policy, a second U,
                // node creation and property setting, ending in B.e_2.O.
                composer.U(693286680)
                val measurePolicy = X.P_2.a(arrangement, w0.a_2.g, composer)
                composer.U(-1323940314)
                val compositeKeyHash = composer.P
                val localMap = composer.p()
                val nodeFactory = R0.j_2.b
                val materialized = h0.g(modifier)
                // A composer whose a is not a k0.d_2 ends here with k0.q_2.F() followed by
                // NullPointerException.
                if (composer.a !is k0.d_2) {
                    k0.q_2.F()
                    throw NullPointerException()
                }
                composer.X()
                // O chooses between creating the node with nodeFactory and calling i0 instead.
                if (composer.O) {
                    composer.o(nodeFactory)
                } else {
                    composer.i0()
                }
                k0.q_2.R(R0.j_2.e, measurePolicy, composer)
                k0.q_2.R(R0.j_2.d, localMap, composer)
                val setCompositeKeyHash = R0.j_2.f
                // The key hash is written only when O is true or K() differs from the value read
                // at the start.
                if (composer.O || composer.K() != compositeKeyHash) {
                    B.e_2.L(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                B.e_2.M(0, materialized, t0_2(composer), composer, 2058660585)
                // content then runs as the row body with this scope and flags 6.
                val rowScope = X.Q_2.a
                (content as (Any?, Any?, Any?) -> Any?).invoke(rowScope, composer, 6)
                B.e_2.O(composer, false, true, false, false)
            }
            Unit
        }
        4 -> {
            val composer = p1 as k0.p_2
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                // The float is read from content on every run that is not skipped, so target gets
                // the current value.
                val value = ((content as N0_2).value as Number).toFloat()
                (target as (Any?, Any?, Any?) -> Any?).invoke(value, composer, 0)
            }
            Unit
        }
        5 -> {
            val composer = p1 as k0.p_2
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                Z1.a(
                    (target as a2_2).i,
                    s0.f_2.b(composer, 181426554, f0.V_2(content as s0.a_2, 1)),
                    composer,
                    48
                )
            }
            Unit
        }
        6 -> {
            val composer = p1 as k0.p_2
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val value = (content as B1_2).b
                (target as (Any?, Any?, Any?) -> Any?).invoke(value, composer, 0)
            }
            Unit
        }
        else -> {
            val composer = p1 as k0.p_2
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                // z1_2.b.a turns target into the value given to k0.q_2.a together with content.
                k0.q_2.a(z1_2.b.a(target as K3.c_2), content as (Any?, Any?) -> Any?, composer, 0)
            }
            Unit
        }
    }
}
