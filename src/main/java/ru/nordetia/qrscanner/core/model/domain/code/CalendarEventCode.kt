/*
 * Holds a calendar event's dates, text details and status as a parcelable, serializable Code.
 */
package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so an empty instance is valid.
 */
@Parcelize
@Serializable
data class CalendarEventCode(
    val dateEnd: Long? = null,
    val dateStart: Long? = null,
    val description: String? = null,
    val location: String? = null,
    val organizer: String? = null,
    val status: String? = null,
    val summary: String? = null
) : Code()
