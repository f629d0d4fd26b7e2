/*
 * Models a driver license's personal, document and date fields, plus a nested address, as a
 * parcelable, serializable Code.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * No field has a default, so callers must pass every argument, though each may be null.
 */
@Parcelize
@Serializable
data class DriverLicenseCode(
    val address: Address?,
    val birthDate: String?,
    val documentType: String?,
    val expiryDate: String?,
    val firstName: String?,
    val gender: String?,
    val issueDate: String?,
    val issuingCountry: String?,
    val lastName: String?,
    val licenseNumber: String?,
    val middleName: String?
) : Code() {

    /**
     * Implements Parcelable itself so the enclosing license can parcel it.
     */
    @Parcelize
    @Serializable
    data class Address(
        val city: String?,
        val state: String?,
        val street: String?,
        val zip: String?
    ) : Parcelable
}
