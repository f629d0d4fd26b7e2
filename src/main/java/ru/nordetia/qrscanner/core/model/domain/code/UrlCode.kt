/*
 * Pairs a nullable title with a nullable URL as a Code.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UrlCode(
    val title: String?,
    val url: String?,
) : Code()
