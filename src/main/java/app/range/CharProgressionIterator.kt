/*
 * Steps through char codes from first toward last by step, stopping after it yields last.
 */
package app.range

class CharProgressionIterator(
    first: Char,
    last: Char,
    private val step: Int
) : Iterator<Char> {
    private val last: Int = last.code
    private var hasNextValue: Boolean = if (step > 0) first <= last else first >= last
    /**
     * An empty progression starts at last with hasNextValue false, so next() throws at once; for
     * example 'c', 'a', 1 is empty.
     */
    private var nextValue: Int = if (hasNextValue) first.code else this.last

    override fun hasNext(): Boolean = hasNextValue

    override fun next(): Char {
        val value = nextValue
        if (value == last) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            nextValue += step
        }
        return value.toChar()
    }
}
