/*
 * Picks reader and writer functions for a preference by kind: 0 pairs getBoolean with putBoolean,
 * 1 uses EnumPrefsAccessor for enum values, and other kinds pair getString with putString.
 */
package app.prefs

import G6.f_2
import android.content.SharedPreferences
import app.theme.ThemeMode

class ThemePreference : f_2 {
    @JvmField
    val kind: Int

    constructor(
        sp: SharedPreferences,
        key: String,
        defaultValue: Any?,
        kind: Int
    ) : super(sp, key, defaultValue) {
        this.kind = kind
    }

    /**
     * Fixes the key "theme_mode" and kind 1, so ThemeMode values are stored by name.
     */
    constructor(
        sp: SharedPreferences,
        defaultValue: ThemeMode
    ) : super(sp, "theme_mode", defaultValue) {
        kind = 1
    }

    override fun b(sp: SharedPreferences): (Any?, Any?) -> Any? =
        when (kind) {
            0 -> PrefsFunction(0, sp)
            1 -> EnumPrefsAccessor(0, sp)
            else -> PrefsFunction(2, sp)
        }

    override fun d(edit: SharedPreferences.Editor): (Any?, Any?) -> Any? =
        when (kind) {
            0 -> PrefsFunction(1, edit)
            1 -> EnumPrefsAccessor(1, edit)
            else -> PrefsFunction(3, edit)
        }
}
