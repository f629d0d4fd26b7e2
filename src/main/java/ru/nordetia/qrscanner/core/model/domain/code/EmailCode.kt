/*
 * Holds an email's address, subject and body as a Code, each nullable and defaulting to null.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class EmailCode(
    val address: String? = null,
    val subject: String? = null,
    val body: String? = null
) : Code()
