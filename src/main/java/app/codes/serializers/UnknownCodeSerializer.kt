/*
 * Encodes and decodes an UnknownCode as one string element. Its serial name is "raw_data", while
 * the property read during encoding is rawData. Decoding collects that element until DECODE_DONE
 * and sets bit 1 of a mask, which goes to the constructor with the value. Encoding writes the
 * string unconditionally.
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
import kotlinx.serialization.builtins.serializer

import ru.nordetia.qrscanner.core.model.domain.code.UnknownCode

@OptIn(InternalSerializationApi::class)
object UnknownCodeSerializer : GeneratedSerializer<UnknownCode> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.nordetia.qrscanner.core.model.domain.code.UnknownCode", this, 1).apply {
            addElement("raw_data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): UnknownCode {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        var index: Int
        // One bit for every element that was read
        var totalBits = 0
        var bitMask0 = 0
        var obj0: Any? = null

        var done = true
        while (done) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            // Index 0 is the only accepted element. Any other index throws UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    done = false
                    continue
                }

                0 -> {
                    // decodeStringElement yields a non-null string. If raw_data is repeated, the
                    // last value wins.
                    obj0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    totalBits = totalBits or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        bitMask0 = totalBits
        // The mask comes first, then the value. When raw_data is absent, the call receives 0 and
        // null.
        return UnknownCode(bitMask0, obj0 as String?)
    }

    /**
     * Writes rawData as a plain string element under the serial name raw_data.
     */
    override fun serialize(encoder: Encoder, value: UnknownCode) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeStringElement(descriptor, 0, value.rawData)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        val emptyResult = emptyArray<KSerializer<*>>()
        return emptyResult
    }
}
