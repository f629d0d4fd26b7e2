package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * No defaults; lists are non-null, so absence means an empty list.
 */
@Parcelize
@Serializable
data class ContactInfoCode(
    val name: String?,
    val title: String?,
    val organization: String?,
    val phones: List<PhoneCode>,
    val emails: List<EmailCode>,
    val addresses: List<String>,
    val urls: List<String>
) : Code()
