/*
 * Joins two context sets into one pair that acts as both halves in order: folds, searches and the
 * string form visit first, then second. Two pairs are equal only when both halves match in the
 * same order.
 */
package app.context.combined

import app.review.ui.CollectionUtils

class CombinedElement(@JvmField val first: ContextSet, @JvmField val second: ContextSet) : ContextSet {
    override fun equals(other: Any?): Boolean {
        if (other is CombinedElement) {
            val combinedElement = other
            val first = combinedElement.first
            if (first == this.first && second == combinedElement.second) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val firstHash = first.hashCode()
        // Example: first hash 3 and second hash 5 give 5 * 31 + 3 = 158; swapping the halves gives
        // a different hash.
        return second.hashCode() * 31 + firstHash
    }

    override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R {
        val first = first.fold(initial, operation)
        return second.fold(first, operation)
    }

    override fun plus(context: ContextSet): ContextSet {
        return ContextSetOps.combine(this, context)
    }

    override fun any(predicate: (ContextElement) -> Boolean): Boolean {
        return first.any(predicate) || second.any(predicate)
    }

    override fun toString(): String {
        return CollectionUtils.appendAndClose(
            StringBuilder("["),
            fold("", ContextJoiner.JOINER),
            ']'
        )
    }
}
