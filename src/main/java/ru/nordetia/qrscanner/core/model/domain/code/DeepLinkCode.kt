/*
 * Wraps one required URI string as a parcelable, serializable Code.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DeepLinkCode(val uri: String) : Code()
