/*
 * Inclusive char range whose equality and hash treat all empty ranges as one value.
 */
package app.range

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
    override fun equals(other: Any?): Boolean {
        if (other is CharRange) {
            return this.first > this.last && other.first > other.last || this.first == other.first && this.last == other.last
        }
        return false
    }

    override fun hashCode(): Int {
        // For example 'a'..'c' hashes to 31 * 97 + 99 = 3106, and every empty range hashes to -1.
        return if (this.first > this.last) -1 else 31 * this.first.code + this.last.code
    }

    override fun toString()
        = "$first..$last"


    companion object {
        init {
            // An empty range of values of type Char; the instance is not kept.
            CharRange(1.toChar(), 0.toChar())
        }
    }
}
