/*
 * Unchecked exception pairing a message and cause with optional ErrorField, ErrorSource and
 * detail.
 */
package app.scan.error

import app.source.ErrorSource

class ResultException(val field: ErrorField?, message: String, cause: Throwable? = null, val target: ErrorSource? = null, val detail: String? = null) : RuntimeException(message, cause)
