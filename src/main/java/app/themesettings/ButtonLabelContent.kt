/*
 * Keeps one kind number and hands Z1.b a string read through b_2.B. Kind 0 reads an app string
 * resource, and any other kind reads the platform android.R.string.cancel. Every other argument is
 * the same in both branches. Both branches call composer.P() instead when flags masked with 0x11
 * equal exactly 16 and composer.B() is true. The companion holds one shared instance for each
 * kind.
 */
package app.themesettings

import X.Q_2
import f0.Z1
import k0.p_2
import M5.b_2

class ButtonLabelContent(@JvmField val kind: Int) : Function3<Q_2, p_2, Int, Unit> {

    override fun invoke(receiver: Q_2, composer: p_2, flags: Int) {
        when (kind) {
            0 -> {
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    Z1.b(b_2.B(2131821077, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            else -> {
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.P()
                } else {
                    Z1.b(b_2.B(android.R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_LABEL = ButtonLabelContent(0)
        @JvmField
        val ALTERNATE_LABEL = ButtonLabelContent(1)
    }
}
