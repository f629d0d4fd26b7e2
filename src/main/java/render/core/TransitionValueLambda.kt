/*
 * Computes fade values from the held enter and exit transitions, chosen by kind. Kind 0 picks an
 * animation spec, kind 1 an alpha per state, and kind 2 always defaultAlphaSpring. Any other kind
 * returns 1 for ordinals 0 to 2. A missing fade falls back to defaultAlphaSpring or an alpha of 1.
 */
package render.core

class TransitionValueLambda(
    private val first: EnterTransition,
    private val second: ExitTransition,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * The change from PreEnter to Visible uses the enter fade's spec, the change from Visible to
     * PostExit uses the exit fade's spec, and any other pair uses the default.
     */
    private fun createA(p0: T.d0_2<EnterExitState>): Any? {
        return if (p0.b(EnterExitState.PreEnter, EnterExitState.Visible)) {
            first.data.fade?.animationSpec ?: defaultAlphaSpring
        } else if (p0.b(EnterExitState.Visible, EnterExitState.PostExit)) {
            second.data.fade?.animationSpec ?: defaultAlphaSpring
        } else {
            defaultAlphaSpring
        }
    }

    /**
     * Ordinal 0 takes the enter alpha, ordinal 2 the exit alpha and ordinal 1 returns 1, while any
     * other ordinal throws C2.c_2.
     */
    private fun createB(value: EnterExitState): Float {
        return when (value.ordinal) {
            0 -> first.data.fade?.alpha ?: 1.0f
            1 -> 1.0f
            2 -> second.data.fade?.alpha ?: 1.0f
            else -> throw C2.c_2()
        }
    }

    private fun createC(value: EnterExitState): Float {
        when (value.ordinal) {
            0 -> {}
            1 -> {}
            2 -> {}
            else -> throw C2.c_2()
        }
        return 1f
    }

    private fun createD(p0: T.d0_2<EnterExitState>): Any? {
        return if (p0.b(EnterExitState.PreEnter, EnterExitState.Visible)) {
            defaultAlphaSpring
        } else if (p0.b(EnterExitState.Visible, EnterExitState.PostExit)) {
            defaultAlphaSpring
        } else {
            defaultAlphaSpring
        }
    }

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> createA(p0 as T.d0_2<EnterExitState>)
            1 -> createB(p0 as EnterExitState)
            2 -> createD(p0 as T.d0_2<EnterExitState>)
            else -> createC(p0 as EnterExitState)
        }
    }
}
