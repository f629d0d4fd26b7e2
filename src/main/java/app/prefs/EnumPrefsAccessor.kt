/*
 * Adapts SharedPreferences to a two-argument function for enum values: kind 0 reads the stored
 * name and turns it back into a constant, and any other kind writes the constant's name through an
 * Editor and returns what putString returns.
 */
package app.prefs

import android.content.SharedPreferences

internal class EnumPrefsAccessor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val key = p1 as String
        return when (kind) {
            0 -> {
                val sp = target as SharedPreferences
                val defaultValue = p2 as Enum<*>
                val n = sp.getString(key, defaultValue.name)
                // Candidates come from the default's declaring class, so a stored name that
                // matches no constant ends in IllegalStateException.
                @Suppress("UNCHECKED_CAST")
                val enumConstants = (ReflectiveProperty(
                    1, 0, H9.a_2::class.java, defaultValue, "declaringJavaClass",
                    "getDeclaringJavaClass(Ljava/lang/Enum;)Ljava/lang/Class;"
                ).get() as Class<*>).enumConstants as Array<Enum<*>>?
                enumConstants?.find { it.name == n } ?: error("Unexpected enum name: $n")
            }
            else -> (target as SharedPreferences.Editor).putString(key, (p2 as Enum<*>).name)
        }
    }
}
