/*
 * Accepts every context element except EmptyElement, with one shared instance kept in the
 * companion.
 */
package app.context.combined

import kotlin.jvm.internal.Lambda

class NotFilterPredicate(arity: Int) : Lambda<Boolean>(arity), (ContextElement) -> Boolean {
    override fun invoke(element: ContextElement): Boolean {
        return element !is EmptyElement
    }

    companion object {
        @JvmField
        val instance: NotFilterPredicate = NotFilterPredicate(1)
    }
}
