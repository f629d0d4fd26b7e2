/*
 * Joins the string forms of context elements with a comma and a space; an empty accumulator takes
 * the first element's text alone.
 */
package app.context.combined

import kotlin.jvm.internal.Lambda

class ContextJoiner(arity: Int) : Lambda<String>(arity), (String, ContextElement) -> String {
    override fun invoke(result: String, element: ContextElement): String {
        return if (result.length == 0) {
            element.toString()
        } else {
            "$result, $element"
        }
    }

    companion object {
        @JvmField
        val JOINER: ContextJoiner = ContextJoiner(2)
    }
}
