/*
 * Supplies a java.util.Random by casting whatever its ThreadLocalHolder returns on each call.
 */
package app.random

import java.util.Random

import util.ThreadLocalHolder

class RandomProvider : RandomSource() {

    private val randomHolder = ThreadLocalHolder(1)

    override fun getRandom(): Random {
        return randomHolder.get() as Random
    }
}
