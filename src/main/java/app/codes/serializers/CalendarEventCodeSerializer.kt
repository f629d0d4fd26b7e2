/*
 * Maps CalendarEventCode to and from seven optional keyed fields, which are two Long dates and
 * five strings. The descriptor registers the keys in an order whose positions 0 to 6 are the
 * indices used by childSerializers, deserialize and serialize, so reordering one of these four
 * means reordering all of them. Decoding loops over the indices the composite reports and keeps
 * each value in a local. It records which indices arrived in a bitmask that goes to the
 * constructor. Encoding writes a field only when it is non-null or when composite.k asks for it.
 */
package app.codes.serializers

import Z4.A4_2

import ea.a_2
import ea.j_2
import ga.g_2
import ha.c_2
import ha.d_2
import ia.C_2
import ia.O_2
import ia.a0_2
import ia.c0_2
import ia.n0_2

import ru.nordetia.qrscanner.core.model.domain.code.CalendarEventCode

object CalendarEventCodeSerializer : C_2<CalendarEventCode> {

    override val descriptor: g_2 = c0_2(
        "ru.nordetia.qrscanner.core.model.domain.code.CalendarEventCode",
        this,
        7
    ).apply {
        // A key's position is its field index: 0 holds dateEnd, 1 holds dateStart, and
        // description, location, organizer, status and summary follow up to 6. Each key is
        // registered with the flag true.
        k("end_data", true)
        k("start_date", true)
        k("description", true)
        k("location", true)
        k("organizer", true)
        k("status", true)
        k("summary", true)
    }

    /**
     * Entry i must match the value type at index i: O_2.a for the two Long slots and n0_2.a for
     * the five String slots, each passed through A4_2.a.
     */
    override fun childSerializers(): Array<a_2<*>> {
        val longSer = O_2.a
        val stringSer = n0_2.a
        return arrayOf(
            A4_2.a(longSer), A4_2.a(longSer),
            A4_2.a(stringSer), A4_2.a(stringSer),
            A4_2.a(stringSer), A4_2.a(stringSer),
            A4_2.a(stringSer)
        )
    }

    override fun deserialize(decoder: c_2): CalendarEventCode {
        var reading = true
        // Reading index i sets bit 1 shl i. For example, a payload with only description and
        // summary leaves seen = 4 or 64 = 68.
        var seen = 0
        var dateEnd: Long? = null
        var dateStart: Long? = null
        var description: String? = null
        var location: String? = null
        var organizer: String? = null
        var status: String? = null
        var summary: String? = null
        val composite = decoder.a(descriptor)
        while (reading) {
            // An index of -1 ends the loop, and any index outside 0 to 6 throws j_2 with that
            // index.
            when (val index = composite.v(descriptor)) {
                -1 -> reading = false
                0 -> {
                    dateEnd = composite.g(descriptor, 0, O_2.a, dateEnd)
                    seen = seen or 1
                }
                1 -> {
                    dateStart = composite.g(descriptor, 1, O_2.a, dateStart)
                    seen = seen or 2
                }
                2 -> {
                    description = composite.g(descriptor, 2, n0_2.a, description)
                    seen = seen or 4
                }
                3 -> {
                    location = composite.g(descriptor, 3, n0_2.a, location)
                    seen = seen or 8
                }
                4 -> {
                    organizer = composite.g(descriptor, 4, n0_2.a, organizer)
                    seen = seen or 16
                }
                5 -> {
                    status = composite.g(descriptor, 5, n0_2.a, status)
                    seen = seen or 32
                }
                6 -> {
                    summary = composite.g(descriptor, 6, n0_2.a, summary)
                    seen = seen or 64
                }
                else -> throw j_2(index)
            }
        }
        composite.c(descriptor)
        return CalendarEventCode(seen, dateEnd, dateStart, description, location, organizer, status, summary)
    }

    override fun serialize(encoder: d_2, obj: CalendarEventCode) {
        val descriptor = descriptor
        val composite = encoder.a(descriptor)
        // A null field is skipped unless composite.k returns true, in which case f is called with
        // the null value.
        if (composite.k(descriptor) || obj.dateEnd != null)
            composite.f(descriptor, 0, O_2.a, obj.dateEnd)
        if (composite.k(descriptor) || obj.dateStart != null)
            composite.f(descriptor, 1, O_2.a, obj.dateStart)
        if (composite.k(descriptor) || obj.description != null)
            composite.f(descriptor, 2, n0_2.a, obj.description)
        if (composite.k(descriptor) || obj.location != null)
            composite.f(descriptor, 3, n0_2.a, obj.location)
        if (composite.k(descriptor) || obj.organizer != null)
            composite.f(descriptor, 4, n0_2.a, obj.organizer)
        if (composite.k(descriptor) || obj.status != null)
            composite.f(descriptor, 5, n0_2.a, obj.status)
        if (composite.k(descriptor) || obj.summary != null)
            composite.f(descriptor, 6, n0_2.a, obj.summary)
        composite.c(descriptor)
    }

    override fun typeParametersSerializers(): Array<a_2<*>> {
        return a0_2.b
    }
}
