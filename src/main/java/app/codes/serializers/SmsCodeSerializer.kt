/*
 * Encodes and decodes an SmsCode as two nullable string elements. Their serial names are
 * "phone_number" and "message", so the phoneNumber property appears under phone_number in the
 * encoded form. Decoding sets bit 1 shl N for each element read and passes that mask and both
 * values to the constructor. Encoding writes both elements in order, null or not.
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

import ru.nordetia.qrscanner.core.model.domain.code.SmsCode

@OptIn(InternalSerializationApi::class)
object SmsCodeSerializer : GeneratedSerializer<SmsCode> {
    /**
     * Both elements are added with isOptional false. The serial name phone_number differs from the
     * phoneNumber property that serialize reads.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.nordetia.qrscanner.core.model.domain.code.SmsCode", this, 2).apply {
            addElement("phone_number", false)
            addElement("message", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // A single nullable String serializer serves both entries, matching the descriptor order.
        val nullableStringSerializer = String.serializer().nullable
        return arrayOf(nullableStringSerializer, nullableStringSerializer)
    }

    override fun deserialize(decoder: Decoder): SmsCode {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        var index: Int
        // One bit for every element that was read
        var totalBits = 0
        var bitMask0 = 0
        var obj0: Any? = null
        var obj1: Any? = null

        var done = true
        while (done) {
            // Only indices 0 and 1 are accepted. Anything else throws UnknownFieldException.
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
                    totalBits = totalBits or 1
                }

                1 -> {
                    obj1 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        obj1
                    )
                    // For example, an input with only message yields mask 2, and phoneNumber is
                    // passed as null.
                    totalBits = totalBits or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        bitMask0 = totalBits
        return SmsCode(bitMask0, obj0 as String?, obj1 as String?)
    }

    /**
     * Unlike EmailCodeSerializer, this makes no shouldEncodeElementDefault check, so null values
     * are written as well.
     */
    override fun serialize(encoder: Encoder, value: SmsCode) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializer = String.serializer()
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            0,
            serializer,
            value.phoneNumber
        )
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            1,
            serializer,
            value.message
        )
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        val emptyResult = emptyArray<KSerializer<*>>()
        return emptyResult
    }
}
