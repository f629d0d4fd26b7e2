/*
 * Describes a network's encryption, password and SSID; only the encryption is required.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class WifiCode(
    val encryptionType: Encryption,
    val password: String?,
    val ssid: String?,
) : Code() {

    /**
     * By default, kotlinx.serialization writes these by constant name.
     */
    enum class Encryption {
        NONE, WEP, WPA
    }
}
