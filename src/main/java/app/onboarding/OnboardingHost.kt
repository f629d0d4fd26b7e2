/*
 * A composable lambda that picks one of three screens by kind: 0 and 1 receive the callback as a
 * plain function, and any other kind receives it as C_2. Every branch passes q_2.T(flags or 1), so
 * the lowest bit of flags is always set first.
 */
package app.onboarding

import clock.Clock
import k0.p_2
import k0.q_2
import l2.C_2
import screens.StartScreens

class OnboardingHost(
    private val flags: Int,
    private val kind: Int,
    private val callback: Any
) : Function2<p_2, Int, Unit> {

    override fun invoke(composer: p_2, changed: Int) {
        when (kind) {
            0 -> StartScreens.startScreen(callback as () -> Unit, composer, q_2.T(flags or 1))
            1 -> StartScreens.startContent(callback as () -> Unit, composer, q_2.T(flags or 1))
            else -> Clock.screen(callback as C_2, composer, q_2.T(flags or 1))
        }
    }
}
