/*
 * Converts DriverLicenseCode.Address to and from a kotlinx.serialization structure of four
 * nullable string elements: city, state, street and zip. The descriptor built in init is used by
 * both directions, so the element indices 0 to 3 it assigns must match the indices in deserialize,
 * serialize and childSerializers. Decoding takes elements in whatever order the decoder yields
 * them and records each one in a bit mask. Encoding writes all four in index order, nulls
 * included.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package ru.nordetia.qrscanner.core.model.domain.code

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object AddressSerializer : GeneratedSerializer<DriverLicenseCode.Address> {
    override fun deserialize(decoder: Decoder): DriverLicenseCode.Address {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        // Bit mask of the fields that were present in the input.
        var seen = 0
        // Every local starts as null. Because the elements are nullable, an explicit null and an
        // absent element differ only in the seen mask.
        var city: String? = null
        var state: String? = null
        var street: String? = null
        var zip: String? = null
        var reading = true
        while (reading) {
            // The decoder gives descriptor indices until it returns -1, which means the structure
            // has no more elements.
            val index = composite.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                // The current value is passed back as the previous one, so if an element appears
                // twice, the later value wins.
                city = composite.decodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), city)
                seen = seen or 1
            } else if (index == 1) {
                state = composite.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), state)
                seen = seen or 2
            } else if (index == 2) {
                street = composite.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), street)
                seen = seen or 4
            } else if (index != 3) {
                // Any index other than 0 to 3 means the input names an element this descriptor
                // does not have.
                throw UnknownFieldException(index)
            } else {
                zip = composite.decodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), zip)
                // Each index sets bit 1 shl index. With all four present, seen is 1|2|4|8 = 0xf;
                // with only city and street, it is 5 and the check below throws.
                seen = seen or 8
            }
        }
        composite.endStructure(serialDescriptor)
        // Every element is required, so one that never arrived fails as missing. The fields go in
        // index order.
        if (seen != 0xf) throwMissingFieldException(seen, 0xf, serialDescriptor)
        return DriverLicenseCode.Address(city, state, street, zip)
    }

    /**
     * Assigned once in init; the serial name and element list there define the structure both
     * methods walk.
     */
    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: DriverLicenseCode.Address) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        val stringSerializer = String.serializer()
        // Null values are still handed to the encoder, which writes them as the format chooses.
        composite.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, value.city)
        composite.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, value.state)
        composite.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, value.street)
        composite.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, value.zip)
        composite.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    init {
        // The 4 is the element count and must equal the number of addElement calls that follow.
        val pluginDescriptor = PluginGeneratedSerialDescriptor("ru.nordetia.qrscanner.core.model.domain.code.DriverLicenseCode.Address", this, 4)
        // false marks the element as not optional, which is why deserialize demands all four bits.
        pluginDescriptor.addElement("city", false)
        pluginDescriptor.addElement("state", false)
        pluginDescriptor.addElement("street", false)
        pluginDescriptor.addElement("zip", false)
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // One nullable string serializer per element, in descriptor index order.
        return arrayOf<KSerializer<*>>(
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable
        )
    }
}
