/*
 * Holds a phone number and its category as a Code; the number may be null, but the type is
 * required.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PhoneCode(val number: String?, val type: Type) : Code() {

    // Serialized by name as "ru.nordetia.qrscanner.core.model.domain.code.PhoneCode.Type"
    enum class Type { UNKNOWN, WORK, HOME, FAX, MOBILE }
}
