/*
 * Holds a nullable text payload as a Code, serializable and parcelable.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class TextCode(
    val text: String?,
) : Code()
