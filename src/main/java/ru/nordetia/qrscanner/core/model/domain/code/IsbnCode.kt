/*
 * Wraps one required ISBN string as a parcelable, serializable Code.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class IsbnCode(val isbn: String) : Code()
