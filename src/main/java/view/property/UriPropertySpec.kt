/*
 * Holds a mutable Uri that is both the default value and the payload of toItem. Only Uri values
 * are valid.
 */
package view.property

import android.net.Uri

import model.KTypedItem

class UriPropertySpec : PropertySpec {

    var uri: Uri? = null

    fun toItem() = KTypedItem(15, uri, null, null)

    override val defaultValue get() = uri

    override fun isValidValue(value: Any): Boolean {
        return value is Uri
    }
}
