/*
 * Stores a non-null latitude and longitude pair as a parcelable, serializable Code.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class GeoCode(val latitude: Double, val longitude: Double) : Code()
