/*
 * On each get call, returns a new FactoryHolder wrapping a ContextFactory built from the held
 * context and 0.
 */
package app.scanner

import android.content.Context
import factory.ContextFactory
import factory.FactoryHolder
import t9.a_2

private class ContextSupplier(private val context: Context) : a_2<Any> {
    override fun get(): Any {
        return FactoryHolder(ContextFactory(context, 0))
    }
}
