/*
 * Implements a PropertySpec whose default value and accepted type follow an integer code: 1 is
 * Boolean, 2 is Int, 3 is Double, 4 is Long, and any other code is String.
 */
package view.property

import android.graphics.Color

class TypedPropertySpec<T : Any>(val type: Int) : PropertySpec {

    companion object {
        private const val TYPE_BOOL = 1
        private const val TYPE_INT = 2
        private const val TYPE_DOUBLE = 3
        private const val TYPE_LONG = 4

        /**
         * Wraps the typed validator in a ViewPropertyDelegate through an unchecked cast, with
         * default as the starting value.
         */
        fun <T : Any> create(validator: (T?) -> T?, default: T): ViewPropertyDelegate {
            return ViewPropertyDelegate(validator as ((Any?) -> Any?), default)
        }
    }

    override val defaultValue
        get() = when (type) {
            TYPE_DOUBLE -> 0.0
            TYPE_LONG -> 0L
            // Int properties start as opaque black, not zero.
            TYPE_INT -> Color.BLACK
            TYPE_BOOL -> false
            else -> ""
        }

    override fun isValidValue(value: Any) = when (type) {
        TYPE_DOUBLE -> value is Double
        TYPE_LONG -> value is Long
        TYPE_INT -> value is Int
        TYPE_BOOL -> value is Boolean
        else -> value is String
    }
}
