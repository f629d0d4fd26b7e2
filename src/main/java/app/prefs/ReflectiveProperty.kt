/*
 * Zero-argument property reference whose get() depends on kind: 0 returns the enum receiver's
 * declaringClass, 1 reads N0_2.value, and any other kind gives the receiver's simple class name.
 */
package app.prefs

import T9.F_2
import k0.N0_2
import kotlin.jvm.internal.PropertyReference0Impl

class ReflectiveProperty : PropertyReference0Impl {
    @JvmField
    val kind: Int

    constructor(
        flags: Int,
        kind: Int,
        owner: Class<*>,
        receiver: Any?,
        name: String,
        signature: String,
    ) : super(receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    constructor(receiver: Any?) : super(
        receiver,
        F_2::class.java,
        "classSimpleName",
        "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;",
        1
    ) {
        kind = 2
    }

    override fun get(): Any? = when (kind) {
        // declaringClass gives the enum type even for constants with their own body, whose
        // javaClass is an anonymous subclass.
        0 -> (receiver as Enum<*>).declaringClass
        1 -> (receiver as N0_2).value
        else -> receiver.javaClass.simpleName
    }
}
