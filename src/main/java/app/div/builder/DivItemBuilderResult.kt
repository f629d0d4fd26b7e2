/*
 * Immutable pairing of a div and its expressionResolver, with value equality from the data class.
 */
package app.div.builder

import T8.h
import e9.M_2

data class DivItemBuilderResult(
    val div: M_2,
    val expressionResolver: h
)
