/*
 * Wraps transform as a one-argument function selected by kind. Kinds 0 and 1 keep the high 32
 * bits, transform the low 32 bits and repack both with v0_2.b. Kind 2 calls I0_2.A and then
 * throws. Any other kind divides a long by 1,000,000 before transforming it.
 */
package render.core

import Y4.I0_2
import Z5.v0_2

class ScaleLambda(private val kind: Int, private val transform: (Any?) -> Any?) : (Any?) -> Any? {

    constructor() : this(3, U.c0_2.g)

    // Packed size: width in the high 32 bits, height in the low 32 bits
    private fun createA(p0: k1.k_2): k1.k_2 {
        val x = p0.a
        val intValue = (x and 0xffffffffL).toInt()
        val resized = v0_2.b((x shr 32).toInt(), (transform(intValue) as Number).toInt())
        return k1.k_2(resized)
    }

    private fun createB(p0: k1.k_2): k1.k_2 {
        val x = p0.a
        val intValue = (x and 0xffffffffL).toInt()
        val resized = v0_2.b((x shr 32).toInt(), (transform(intValue) as Number).toInt())
        return k1.k_2(resized)
    }

    private fun createC(p0: Any?): Nothing {
        I0_2.A(p0)
        throw NullPointerException()
    }

    /**
     * Division truncates toward zero: 2,500,000 becomes 2 and -2,500,000 becomes -2.
     */
    private fun createD(p0: Long): Any? {
        return transform(p0 / 1000000L)
    }

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> createA(p0 as k1.k_2)
            1 -> createB(p0 as k1.k_2)
            2 -> createC(p0)
            else -> createD((p0 as Number).toLong())
        }
    }
}
