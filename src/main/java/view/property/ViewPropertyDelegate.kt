package view.property

import android.view.View
import kotlin.reflect.KProperty

/**
 * Holds one View property and requests a new layout when its value changes.
 */
class ViewPropertyDelegate @JvmOverloads constructor(private val validator: ((Any?) -> Any?)?, private var value: Any? = 0) : PropertySpec {

    operator fun getValue(self: View, property: KProperty<*>): Any? = value

    operator fun setValue(self: View, property: KProperty<*>, value: Any?) {

        // If the validator is null or returns null, the incoming value is stored unchanged.
        val validatedValue = validator?.invoke(value) ?: value

        // Equal values skip the layout request.
        if (this.value != validatedValue) {
            this.value = validatedValue
            self.requestLayout()
        }
    }

    override val defaultValue: Any? get() = value

    // A null validator, or one that returns the validated value rather than a Boolean, accepts
    // every value.
    override fun isValidValue(value: Any): Boolean {
        return validator?.invoke(value) as? Boolean ?: true
    }
}
