/*
 * Passes modifier and a b0.e_2.b(16) shape to v0_2.g, whose body is ThemeModeContent kind 2
 * wrapped by s0.f_2.b under key -244986359. When flags and 3 equal 2 and composer.B() is true,
 * only composer.P() runs.
 */
package app.themesettings

import f0.C1_2
import f0.D1_2
import f0.v0_2
import k0.p_2
import app.context.combined.m_2
import settings.ThemeMode

class ThemeModeSurfaceContent(
    @JvmField val modifier: m_2?,
    @JvmField val themeMode: ThemeMode,
    @JvmField val onThemeModeChange: (ThemeMode) -> Unit,
    @JvmField val onDismiss: () -> Unit) : Function2<p_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: p_2, flags: Int) {
        if ((flags and 3) == 2 && composer.B()) {
            composer.P()
        } else {
            // Read as the receiver of the shape extension
            composer.m(D1_2.a) as C1_2
            val shape = b0.e_2.b(16)
            // The callback is widened to (Any?) -> Unit, and kind 2 casts themeMode back to
            // ThemeMode.
            val content = s0.f_2.b(composer, -244986359, ThemeModeContent(themeMode, onThemeModeChange as (Any?) -> Unit, onDismiss, 2))
            v0_2.g(
                modifier,
                shape,
                0L,
                0L,
                0.0f,
                content,
                composer,
                1572864,
                60,
            )
        }
    }
}
