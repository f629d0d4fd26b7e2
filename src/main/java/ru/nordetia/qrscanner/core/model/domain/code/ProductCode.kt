/*
 * Holds a required, non-null code string as one kind of Code.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProductCode(
    val code: String,
) : Code()
