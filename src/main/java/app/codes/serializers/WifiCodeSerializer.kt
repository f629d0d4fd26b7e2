/*
 * Maps WifiCode to and from three keyed fields: an encryption type handled by
 * WifiCode.serializers[0], plus password and ssid strings handled by n0_2.a. Decoding records each
 * index that arrives in a bitmask passed to the WifiCode constructor. Encoding passes all three
 * fields every time, without null checks.
 */
package app.codes.serializers

import Z4.A4_2

import ea.a_2
import ea.j_2
import ga.g_2
import ha.c_2
import ha.d_2
import ia.C_2
import ia.a0_2
import ia.c0_2
import ia.n0_2

import ru.nordetia.qrscanner.core.model.domain.code.WifiCode

object WifiCodeSerializer : C_2<WifiCode> {
    override val descriptor: g_2 = c0_2(
        "ru.nordetia.qrscanner.core.model.domain.code.WifiCode",
        this,
        3
    ).apply {
        k("encryption_type", false)
        k("password", false)
        k("ssid", false)
    }

    override fun childSerializers(): Array<a_2<*>> {
        // The order must match the descriptor keys. Slot 0 reuses WifiCode.serializers[0], the
        // same serializer that deserialize and serialize pass for index 0.
        return arrayOf(WifiCode.serializers[0], A4_2.a(n0_2.a), A4_2.a(n0_2.a))
    }

    override fun deserialize(decoder: c_2): WifiCode {
        var password: String? = null
        var ssid: String? = null
        val composite = decoder.a(descriptor)
        val serializers = WifiCode.serializers
        var encryptionType: WifiEncryption? = null
        var reading = true
        var seen = 0
        while (reading) {
            val index = composite.v(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                // The result is cast to the non-null WifiEncryption type, so a null returned from
                // u throws here.
                encryptionType = composite.u(descriptor, 0, serializers[0], encryptionType) as WifiEncryption
                seen = seen or 1
            } else if (index == 1) {
                password = composite.g(descriptor, 1, n0_2.a, password)
                seen = seen or 2
            } else if (index != 2) {
                throw j_2(index)
            } else {
                ssid = composite.g(descriptor, 2, n0_2.a, ssid)
                seen = seen or 4
            }
        }
        composite.c(descriptor)
        return WifiCode(seen, encryptionType, password, ssid)
    }

    override fun serialize(encoder: d_2, obj: WifiCode) {
        val descriptor = descriptor
        val composite = encoder.a(descriptor)
        composite.z(descriptor, 0, WifiCode.serializers[0], obj.encryptionType)
        composite.f(descriptor, 1, n0_2.a, obj.password)
        composite.f(descriptor, 2, n0_2.a, obj.ssid)
        composite.c(descriptor)
    }

    override fun typeParametersSerializers(): Array<a_2<*>> {
        return a0_2.b
    }
}
