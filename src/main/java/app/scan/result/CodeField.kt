/*
 * Immutable pair of an integer title and a string value, compared by content.
 */
package app.scan.result

data class CodeField(val title: Int, val value: String)
