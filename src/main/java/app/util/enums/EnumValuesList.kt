/*
 * A read-only list view over an enum values array that answers contains and indexOf by ordinal
 * instead of scanning.
 */
package app.util.enums

import java.io.Serializable

class EnumValuesList<E : Enum<E>>(
    @JvmField val values: Array<E>,
) : AbstractList<E>(), EnumValues<E>, Serializable {

    override val size: Int get() = values.size

    /**
     * This is correct only if values are in ordinal order; e.g. ordinal 2 checks values[2], and an
     * out-of-range ordinal gives null, so false.
     */
    override fun contains(element: E): Boolean = values.getOrNull(element.ordinal) === element

    override operator fun get(index: Int): E {
        val length = values.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return values[index]
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (values.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Enum constants are unique, so the last index equals the first.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)
}
