package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to empty; lists are non-null, so absence means an empty list.
 */
@Parcelize
@Serializable
data class ContactInfoCode(
    val name: String? = null,
    val title: String? = null,
    val organization: String? = null,
    val phones: List<PhoneCode> = emptyList(),
    val emails: List<EmailCode> = emptyList(),
    val addresses: List<String> = emptyList(),
    val urls: List<String> = emptyList()
) : Code()
