package app.themesettings

import settings.ThemeMode

class ThemeModeSelectAction(
    @JvmField val kind: Int,
    @JvmField val onThemeModeChange: (ThemeMode) -> Unit) : () -> Unit {

    /**
     * Kind 0 maps to SYSTEM and 1 to LIGHT; every other value, negatives included, maps to
     * DARK.
     */
    override fun invoke() {
        when (kind) {
            0 -> onThemeModeChange(ThemeMode.SYSTEM)
            1 -> onThemeModeChange(ThemeMode.LIGHT)
            else -> onThemeModeChange(ThemeMode.DARK)
        }
    }
}
