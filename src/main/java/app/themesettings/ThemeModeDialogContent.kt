/*
 * Forwards its stored arguments to ThemeModeDialog.render and ignores the Int given to invoke. It
 * passes q_2.T of flags with bit 0 set: for example, flags 6 becomes 7.
 */
package app.themesettings

import components.ThemeModeDialog
import k0.p_2
import k0.q_2
import app.context.combined.m_2
import settings.ThemeMode

class ThemeModeDialogContent(
    @JvmField val themeMode: ThemeMode,
    @JvmField val modifier: m_2?,
    @JvmField val onThemeModeChange: (ThemeMode) -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val flags: Int) : Function2<p_2, Int, Unit> {

    override fun invoke(composer: p_2, unused: Int) {
        val i = q_2.T(flags or 1)
        ThemeModeDialog.render(themeMode, modifier, onThemeModeChange, onDismiss, composer, i)
    }
}
