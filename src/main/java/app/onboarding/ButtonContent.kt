/*
 * Composable content for an onboarding sign-in button. It draws the ic_org_google drawable, then
 * the onboarding_continue_with_google label padded by 8 on one side, with a text style built from
 * a value read through the composer.
 */
package app.onboarding

import X.Q_2
import Y0.x
import f0.V0_2
import f0.Z1
import f0.a2_2
import f0.b2_2
import k0.p_2
import app.context.combined.j_2
import v9.D_2

object ButtonContent : Function3<Q_2, p_2, Int, Unit> {

    override fun invoke(button: Q_2, composer: p_2, flags: Int) {
        // The content is left out only when the masked flags equal exactly 16 and composer.B()
        // returns true. For example, flags 16 passes the mask test, while 17 and 0 do not.
        if ((flags and 17) == 16 && composer.B()) {
            composer.P()
            return
        }

        V0_2.a(H9.a_2.o(R.drawable.ic_org_google, composer), null, 0L, composer, 48, 12)

        Z1.b(
            M5.b_2.B(R.string.onboarding_continue_with_google, composer),
            androidx.compose.foundation.layout.a_2.g(j_2.b, 8, 0.0f, 0.0f, 0.0f, 14),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            x.a(
                (composer.m(b2_2.b) as a2_2).k,
                0L,
                D_2.s(20),
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777213
            ),
            composer,
            48,
            0,
            65532
        )
    }
}
