/*
 * Writes a caught throwable to the Timber error log.
 */
package app.logging

import timber.log.Timber

object ErrorReporter {
    fun report(throwable: Throwable) {
        Timber.e(throwable)
    }
}
