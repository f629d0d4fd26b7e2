/*
 * Converts DriverLicenseCode to and from a kotlinx.serialization structure of eleven nullable
 * elements. Index 0 is the nested address, handled by AddressSerializer, and indices 1 to 10 are
 * strings. The init block builds the shared descriptor with snake_case serial names. Those indices
 * must stay aligned across deserialize, serialize, childSerializers and the constructor call.
 * Decoding accepts elements in any order, tracks which arrived in a bit mask and throws unless all
 * eleven did. Encoding writes them all in index order.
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

object DriverLicenseCodeSerializer : GeneratedSerializer<DriverLicenseCode> {
    override fun deserialize(decoder: Decoder): DriverLicenseCode {
        val serialDescriptor = descriptor
        val composite = decoder.beginStructure(serialDescriptor)
        // All locals start as null and are passed back as the previous value when decoded, so a
        // repeated element overwrites the earlier one.
        var licenseNumber: String? = null
        var middleName: String? = null
        var address: DriverLicenseCode.Address? = null
        var birthDate: String? = null
        var documentType: String? = null
        var expiryDate: String? = null
        var firstName: String? = null
        var gender: String? = null
        var issueDate: String? = null
        var issuingCountry: String? = null
        var lastName: String? = null
        // Bit mask of the fields that were present in the input.
        var seen = 0
        var reading = true
        while (reading) {
            // Formats may deliver elements in any order. The decoder returns descriptor indices,
            // and -1 signals the end of the structure.
            when (val index = composite.decodeElementIndex(serialDescriptor)) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // The nested address goes through AddressSerializer, which itself requires its
                    // four fields. A null address is accepted.
                    address = composite.decodeNullableSerializableElement(serialDescriptor, 0, AddressSerializer, address)
                    // Each branch sets bit 1 shl index, so index 10 below sets 1024.
                    seen = seen or 1
                }
                1 -> {
                    birthDate = composite.decodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), birthDate)
                    seen = seen or 2
                }
                2 -> {
                    documentType = composite.decodeNullableSerializableElement(serialDescriptor, 2, String.serializer(), documentType)
                    seen = seen or 4
                }
                3 -> {
                    expiryDate = composite.decodeNullableSerializableElement(serialDescriptor, 3, String.serializer(), expiryDate)
                    seen = seen or 8
                }
                4 -> {
                    firstName = composite.decodeNullableSerializableElement(serialDescriptor, 4, String.serializer(), firstName)
                    seen = seen or 16
                }
                5 -> {
                    gender = composite.decodeNullableSerializableElement(serialDescriptor, 5, String.serializer(), gender)
                    seen = seen or 32
                }
                6 -> {
                    issueDate = composite.decodeNullableSerializableElement(serialDescriptor, 6, String.serializer(), issueDate)
                    seen = seen or 64
                }
                7 -> {
                    issuingCountry = composite.decodeNullableSerializableElement(serialDescriptor, 7, String.serializer(), issuingCountry)
                    seen = seen or 128
                }
                8 -> {
                    lastName = composite.decodeNullableSerializableElement(serialDescriptor, 8, String.serializer(), lastName)
                    seen = seen or 256
                }
                9 -> {
                    licenseNumber = composite.decodeNullableSerializableElement(serialDescriptor, 9, String.serializer(), licenseNumber)
                    seen = seen or 512
                }
                10 -> {
                    middleName = composite.decodeNullableSerializableElement(serialDescriptor, 10, String.serializer(), middleName)
                    // With all eleven present, seen is 0x7ff = 2047. If only middle_name is
                    // missing, it is 1023 and the check below throws.
                    seen = seen or 1024
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(serialDescriptor)
        // Every element is required, so one that never arrived fails as missing. The fields go in
        // index order, which differs from the order of the local declarations above.
        if (seen != 0x7ff) throwMissingFieldException(seen, 0x7ff, serialDescriptor)
        // Arguments follow descriptor index order, not the order the locals were declared.
        return DriverLicenseCode(
            address, birthDate, documentType, expiryDate, firstName, gender, issueDate, issuingCountry,
            lastName, licenseNumber, middleName
        )
    }

    /**
     * Assigned once in init and read by both serialize and deserialize.
     */
    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: DriverLicenseCode) {
        val serialDescriptor = descriptor
        val composite = encoder.beginStructure(serialDescriptor)
        // The address is written as a nested structure through AddressSerializer, or as null.
        composite.encodeNullableSerializableElement(serialDescriptor, 0, AddressSerializer, value.address)
        val stringSerializer = String.serializer()
        composite.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, value.birthDate)
        composite.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, value.documentType)
        composite.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, value.expiryDate)
        composite.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, value.firstName)
        composite.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, value.gender)
        composite.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, value.issueDate)
        composite.encodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, value.issuingCountry)
        composite.encodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, value.lastName)
        composite.encodeNullableSerializableElement(serialDescriptor, 9, stringSerializer, value.licenseNumber)
        // Every element is passed to the encoder, null or not. A format that keeps nulls therefore
        // produces input the required-field check in deserialize accepts.
        composite.encodeNullableSerializableElement(serialDescriptor, 10, stringSerializer, value.middleName)
        composite.endStructure(serialDescriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    init {
        // The 11 is the element count and must equal the number of addElement calls below.
        val pluginDescriptor = PluginGeneratedSerialDescriptor("ru.nordetia.qrscanner.core.model.domain.code.DriverLicenseCode", this, 11)
        // false marks each element as required, which gives the 0x7ff mask its eleven bits.
        pluginDescriptor.addElement("address", false)
        // These snake_case names are the keys a format such as JSON reads and writes, not the
        // camelCase property names.
        pluginDescriptor.addElement("birth_date", false)
        pluginDescriptor.addElement("document_type", false)
        pluginDescriptor.addElement("expiry_date", false)
        pluginDescriptor.addElement("first_name", false)
        pluginDescriptor.addElement("gender", false)
        pluginDescriptor.addElement("issue_date", false)
        pluginDescriptor.addElement("issuing_country", false)
        pluginDescriptor.addElement("last_name", false)
        pluginDescriptor.addElement("license_number", false)
        pluginDescriptor.addElement("middle_name", false)
        descriptor = pluginDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        // Serializers listed in descriptor index order, with the address serializer first to match
        // index 0.
        return arrayOf<KSerializer<*>>(
            AddressSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable
        )
    }
}
