/*
 * Keeps the raw data as a non-null string in a Code.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UnknownCode(
    val rawData: String,
) : Code()
