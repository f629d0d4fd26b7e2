package app.div.builder

import kotlin.jvm.internal.Lambda

// Accepts a string and does nothing with it.
class IgnoreStringLambda : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(value: String) {
    }

    companion object {
        /**
         * One shared instance is enough because the lambda keeps no state.
         */
        @JvmField
        val INSTANCE = IgnoreStringLambda()
    }
}
