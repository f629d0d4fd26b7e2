/*
 * Holds an SMS phone number and message as a Code; either may be null.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SmsCode(
    val phoneNumber: String?,
    val message: String?,
) : Code()
