/*
 * Wraps transform as a one-argument function selected by kind. Kinds 0 and 1 transform the low 32
 * bits of a packed k1.k_2 and pass 0 with the result to O4.b. Kind 4 creates a u0.f_2 with a fresh
 * id. Kinds above 4 fold the transformed state into u0.n_2.c. Both u0.n_2 updates run under the
 * lock on u0.n_2.b.
 */
package render.core

import Z4.O4
import f0.M0_2
import f0.N0_2

class WrapperLambda(private val kind: Int, private val transform: (Any?) -> Any?) : (Any?) -> Any? {

    private fun createA(p0: Any?): Any {
        val key = p0 as u0.l_2
        // The post-increment returns the counter before advancing it, so 7 gives id 7 and leaves d
        // at 8.
        val id = synchronized(u0.n_2.b) { u0.n_2.d++ }
        val initialValue = transform
        return u0.f_2(id, key, initialValue)
    }

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val height = ((p0 as k1.k_2).a and 0xffffffffL).toInt()
                k1.i_2(O4.b(0, (transform(height) as Number).toInt()))
            }

            1 -> {
                val height = ((p0 as k1.k_2).a and 0xffffffffL).toInt()
                k1.i_2(O4.b(0, (transform(height) as Number).toInt()))
            }

            2 -> transform((p0 as Number).toLong())

            3 -> M0_2(p0 as N0_2, transform)

            4 -> createA(p0)

            else -> {
                val state = p0 as u0.l_2
                val stateNew = transform(state) as u0.g_2
                // The new state's d() is merged into u0.n_2.c before stateNew is returned.
                synchronized(u0.n_2.b) {
                    u0.n_2.c = u0.n_2.c.m(stateNew.d())
                }
                stateNew
            }
        }
    }
}
