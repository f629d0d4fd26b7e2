/*
 * Converts a ContactInfoCode to and from any kotlinx.serialization format as a structure of seven
 * elements. The first three are nullable strings: name, title and organization. The last four take
 * their serializers from ContactInfoCode.serializers at indices 3 to 6. The descriptor,
 * childSerializers, deserialize and serialize all depend on the same element order, so an index
 * must mean the same field in each of them. Decoding accepts elements in whatever order the format
 * reports them and records each index it sees in a bitmask that goes to the constructor. Encoding
 * writes all seven elements in index order.
 */
package app.codes.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

import ru.nordetia.qrscanner.core.model.domain.code.ContactInfoCode

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are marked
 * as internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object ContactInfoCodeSerializer : GeneratedSerializer<ContactInfoCode> {
    /**
     * The third argument is the element count, 7, and it must equal the number of addElement
     * calls. Every element is added with isOptional false.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.nordetia.qrscanner.core.model.domain.code.ContactInfoCode", this, 7).apply {
            addElement("name", false)
            addElement("title", false)
            addElement("organization", false)
            addElement("phones", false)
            addElement("emails", false)
            addElement("addresses", false)
            addElement("urls", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableStringSerializer = String.serializer().nullable
        // Only indices 3 to 6 of the companion's array are used. The three string elements get a
        // nullable String serializer built here, and the returned array follows the descriptor's
        // element order.
        val emptyResult = ContactInfoCode.serializers
        return arrayOf(
            nullableStringSerializer,
            nullableStringSerializer,
            nullableStringSerializer,
            emptyResult[3],
            emptyResult[4],
            emptyResult[5],
            emptyResult[6]
        )
    }

    override fun deserialize(decoder: Decoder): ContactInfoCode {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once, so the list elements below decode with the same serializers that
        // childSerializers reports.
        val result = ContactInfoCode.serializers

        var index: Int
        // One bit for every element that was read
        var totalBits = 0
        // Assigned only after the loop, from totalBits, and passed to the constructor as its first
        // argument.
        var bitMask0 = 0
        // Each objN holds element N. It stays null when the input never contains that element. If
        // the element appears again, the earlier value is passed back to the decoder as
        // previousValue.
        var obj0: Any? = null
        var obj1: Any? = null
        var obj2: Any? = null
        var obj3: Any? = null
        var obj4: Any? = null
        var obj5: Any? = null
        var obj6: Any? = null

        // The loop runs while this is true. It turns false only on DECODE_DONE.
        var done = true
        while (done) {
            // The format chooses the order. An index not in the descriptor reaches the else branch
            // and ends decoding with UnknownFieldException.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    done = false
                    continue
                }

                0 -> {
                    obj0 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        obj0
                    )
                    // Element N sets bit 1 shl N. For example, an input with only name and phones
                    // gives 1 or 8 = 9. A repeated element overwrites its value and leaves the
                    // mask unchanged.
                    totalBits = totalBits or 1
                }

                1 -> {
                    obj1 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        obj1
                    )
                    totalBits = totalBits or 2
                }

                2 -> {
                    obj2 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        obj2
                    )
                    totalBits = totalBits or 4
                }

                // The list elements use decodeSerializableElement rather than the nullable
                // variant, with the same companion serializer that childSerializers reports for
                // this index.
                3 -> {
                    obj3 = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        3,
                        result[3],
                        obj3
                    )
                    totalBits = totalBits or 8
                }

                4 -> {
                    obj4 = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        4,
                        result[4],
                        obj4
                    )
                    totalBits = totalBits or 16
                }

                5 -> {
                    obj5 = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        5,
                        result[5],
                        obj5
                    )
                    totalBits = totalBits or 32
                }

                6 -> {
                    obj6 = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        6,
                        result[6],
                        obj6
                    )
                    totalBits = totalBits or 64
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Must come after the loop, so the decoder finishes the structure before the object is
        // built.
        compositeDecoder.endStructure(descriptor)
        bitMask0 = totalBits
        // Each list arrives as an unchecked List<*>? cast. Any element that was never read is
        // passed as null, and its bit is missing from the mask.
        return ContactInfoCode(
            bitMask0,
            obj0 as String?,
            obj1 as String?,
            obj2 as String?,
            obj3 as List<*>?,
            obj4 as List<*>?,
            obj5 as List<*>?,
            obj6 as List<*>?
        )
    }

    /**
     * Writes every element, null strings included, in order 0 to 6 between beginStructure and
     * endStructure.
     */
    override fun serialize(encoder: Encoder, value: ContactInfoCode) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val companion = ContactInfoCode.Companion
        val serializer = String.serializer()
        // One String serializer serves all three string elements, because
        // encodeNullableSerializableElement takes care of a null value itself.
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            0,
            serializer,
            value.name
        )
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            1,
            serializer,
            value.title
        )
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            2,
            serializer,
            value.organization
        )
        // Each list serializer is cast to KSerializer<Any?> so that encodeSerializableElement
        // accepts it. The array index must match the element number passed alongside it.
        val result = ContactInfoCode.serializers
        compositeEncoder.encodeSerializableElement(
            serialDesc,
            3,
            result[3] as KSerializer<Any?>,
            value.phones
        )
        compositeEncoder.encodeSerializableElement(
            serialDesc,
            4,
            result[4] as KSerializer<Any?>,
            value.emails
        )
        compositeEncoder.encodeSerializableElement(
            serialDesc,
            5,
            result[5] as KSerializer<Any?>,
            value.addresses
        )
        compositeEncoder.encodeSerializableElement(
            serialDesc,
            6,
            result[6] as KSerializer<Any?>,
            value.urls
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns an empty array, so no type-argument serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        val emptyResult = emptyArray<KSerializer<*>>()
        return emptyResult
    }
}
