/*
 * Rebuilds a DriverLicenseCode.Address from a Parcel by reading four strings in sequence, so the
 * writer must have written them in this same order.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import android.os.Parcel
import android.os.Parcelable

class AddressCreator : Parcelable.Creator<DriverLicenseCode.Address> {
    override fun createFromParcel(parcel: Parcel): DriverLicenseCode.Address {
        return DriverLicenseCode.Address(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<DriverLicenseCode.Address?> {
        return arrayOfNulls(size)
    }
}
