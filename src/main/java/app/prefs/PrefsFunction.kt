/*
 * Two-argument function reference whose kind picks the action: kinds 0 to 3 call getBoolean,
 * putBoolean, getString or putString on the receiver, and the remaining branch computes a flag
 * from a g_2 entry and stores it on a p_2 receiver.
 */
package app.prefs

import android.content.SharedPreferences
import ga.g_2
import ka.p_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PrefsFunction : FunctionReferenceImpl, (Any?, Any?) -> Any? {
    @JvmField
    val kind: Int

    constructor(
        arity: Int,
        flags: Int,
        owner: Class<*>,
        receiver: Any?,
        name: String,
        signature: String,
    ) : super(arity, receiver, owner, name, signature, flags) {
        // Fixes kind 4, so invoke takes the g_2 branch.
        kind = 4
    }

    /**
     * Derives owner, name and signature from kind: 1 and 3 name Editor methods, 2 names getString,
     * and 0 or any other value names getBoolean.
     */
    constructor(
        kind: Int,
        receiver: Any?,
    ) : super(2, receiver, when (kind) {
        1, 3 -> SharedPreferences.Editor::class.java
        else -> SharedPreferences::class.java
    }, when (kind) {
        1 -> "putBoolean"
        2 -> "getString"
        3 -> "putString"
        else -> "getBoolean"
    }, when (kind) {
        1 -> "putBoolean(Ljava/lang/String;Z)Landroid/content/SharedPreferences\$Editor;"
        2 -> "getString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;"
        3 -> "putString(Ljava/lang/String;Ljava/lang/String;)Landroid/content/SharedPreferences\$Editor;"
        else -> "getBoolean(Ljava/lang/String;Z)Z"
    }, 0) {
        this.kind = kind
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (receiver as SharedPreferences).getBoolean(p1 as String?, p2 as Boolean)
        1 -> (receiver as SharedPreferences.Editor).putBoolean(p1 as String?, p2 as Boolean)
        2 -> (receiver as SharedPreferences).getString(p1 as String?, p2 as String?)
        3 -> (receiver as SharedPreferences.Editor).putString(p1 as String?, p2 as String?)
        else -> {
            val source = p1 as g_2
            val index = (p2 as Number).toInt()
            val target = receiver as p_2
            // True only when source.j(index) is false and the entry at index reports c(); the
            // result is written to target.b before being returned.
            val result = !source.j(index) && source.i(index).c()
            target.b = result
            result
        }
    }
}
