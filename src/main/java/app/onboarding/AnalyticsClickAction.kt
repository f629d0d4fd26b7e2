/*
 * A click handler that records an analytics event and then runs onClick. Kind 0 tracks
 * "onboarding_complete" with an empty parameter list. Any other kind logs a Picker event instead.
 */
package app.onboarding

import analytics.Analytics
import analytics.Formatter
import events.Picker

class AnalyticsClickAction(
    private val analytics: Analytics,
    private val onClick: () -> Unit,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val parameters = arrayOf<Pair<String, Any?>>()
                v9.l_2.d0(v9.k_2.f0(parameters), ", ", "[", "]", Formatter(0), 24)
                Cb.a_2.a.g0("Analytics")
                w6.c_2.S()
                analytics.tracker.a.k(K9.a_2.b(*parameters), "onboarding_complete")
                onClick()
            }

            else -> {
                analytics.log(Picker())
                onClick()
            }
        }
    }
}
