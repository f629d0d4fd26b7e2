/*
 * Encodes and decodes an EmailCode as three nullable string elements, address, subject and body,
 * each declared optional. Decoding accepts them in any order and sets bit 1 shl N for each one
 * present. For example, an input with only subject yields mask 2 and nulls for the other two.
 * Encoding leaves out an element whose value is null unless the encoder reports through
 * shouldEncodeElementDefault that it wants it written.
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

import ru.nordetia.qrscanner.core.model.domain.code.EmailCode

@OptIn(InternalSerializationApi::class)
object EmailCodeSerializer : GeneratedSerializer<EmailCode> {
    /**
     * The true flag on each addElement marks that element optional, so the input may leave out any
     * of the three.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.nordetia.qrscanner.core.model.domain.code.EmailCode", this, 3).apply {
            addElement("address", true)
            addElement("subject", true)
            addElement("body", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One nullable String serializer covers all three entries, in descriptor order.
        val nullableStringSerializer = String.serializer().nullable
        return arrayOf(nullableStringSerializer, nullableStringSerializer, nullableStringSerializer)
    }

    override fun deserialize(decoder: Decoder): EmailCode {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        var index: Int
        // One bit for every element that was read
        var totalBits = 0
        var bitMask0 = 0
        // Each value stays null when its element is absent from the input. The constructor
        // receives the values together with the mask showing which ones were present.
        var obj0: Any? = null
        var obj1: Any? = null
        var obj2: Any? = null

        var done = true
        while (done) {
            // The format decides the order. An index outside 0 to 2 throws UnknownFieldException.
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
                    // For example, reading address and body gives 1 or 4 = 5.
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

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        bitMask0 = totalBits
        // The mask is passed first, then the three strings in element order.
        return EmailCode(bitMask0, obj0 as String?, obj1 as String?, obj2 as String?)
    }

    override fun serialize(encoder: Encoder, value: EmailCode) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Address is written when it is non-null or when shouldEncodeElementDefault returns true.
        // Otherwise element 0 is left out entirely. The next two blocks apply the same rule to
        // subject and body.
        run {
            val flag = compositeEncoder.shouldEncodeElementDefault(descriptor, 0)
            val address = value.address
            if (flag || address != null) {
                compositeEncoder.encodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    address
                )
            }
        }

        run {
            val flag = compositeEncoder.shouldEncodeElementDefault(descriptor, 1)
            val subject = value.subject
            if (flag || subject != null) {
                compositeEncoder.encodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    subject
                )
            }
        }

        // Same rule for body: a null body is skipped unless the encoder asks for element 2.
        run {
            val flag = compositeEncoder.shouldEncodeElementDefault(descriptor, 2)
            val body = value.body
            if (flag || body != null) {
                compositeEncoder.encodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    body
                )
            }
        }

        // Reached whether or not any element was written. An EmailCode with all three fields null
        // therefore encodes as an empty structure when the encoder declines every element.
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
