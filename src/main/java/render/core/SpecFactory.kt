/*
 * Supplies fixed results through one function type chosen by kind, with one shared companion
 * instance per kind. Kind 0 converts a C0.u_2 color with D0.e_2.t and passes its components to
 * T.p_2 with alpha first. Kinds 2 and 3 return 0 for any Int, and kinds above 3 return
 * defaultSpring whatever the argument.
 */
package render.core

class SpecFactory(private val kind: Int) : (Any?) -> Any? {

    private fun createA(p0: Any?): Any {
        val converted = C0.u_2.a((p0 as C0.u_2).a, D0.e_2.t)
        val red = C0.u_2.h(converted)
        val green = C0.u_2.g(converted)
        val blue = C0.u_2.e(converted)
        val alpha = C0.u_2.d(converted)
        return T.p_2(alpha, red, green, blue)
    }

    private fun createB(ignore: Any?): Any? {
        return T.e_2.m(0f, null, 7)
    }

    private fun createC(p0: Int): Int {
        return 0
    }

    private fun createD(p0: Int): Int {
        return 0
    }

    private fun createE(p0: Any?): Any? {
        return defaultSpring
    }

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> createA(p0)
            1 -> createB(p0)
            2 -> createC(p0 as Int)
            3 -> createD(p0 as Int)
            else -> createE(p0)
        }
    }

    companion object {
        @JvmField
        val factory0 = SpecFactory(0)

        @JvmField
        val factory1 = SpecFactory(1)

        @JvmField
        val factory2 = SpecFactory(2)

        @JvmField
        val factory3 = SpecFactory(3)

        @JvmField
        val factory4 = SpecFactory(4)
    }
}
