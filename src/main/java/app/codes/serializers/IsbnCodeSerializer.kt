/*
 * Encodes and decodes an IsbnCode as a structure with the single string element "isbn". Decoding
 * loops until DECODE_DONE, keeps the last isbn value read, and sets bit 1 of a mask when it
 * appears. The mask and the value then go to the constructor. Encoding writes value.isbn as a
 * plain string element.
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

import ru.nordetia.qrscanner.core.model.domain.code.IsbnCode

@OptIn(InternalSerializationApi::class)
object IsbnCodeSerializer : GeneratedSerializer<IsbnCode> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.nordetia.qrscanner.core.model.domain.code.IsbnCode", this, 1).apply {
            addElement("isbn", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): IsbnCode {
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
                    // If the input contains isbn twice, the second read replaces the first and the
                    // mask stays 1.
                    obj0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    totalBits = totalBits or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        bitMask0 = totalBits
        // When isbn never appeared, this passes mask 0 and a null string.
        return IsbnCode(bitMask0, obj0 as String?)
    }

    /**
     * Writes exactly one element. A change to the descriptor needs a matching change here and in
     * deserialize.
     */
    override fun serialize(encoder: Encoder, value: IsbnCode) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeStringElement(descriptor, 0, value.isbn)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        val emptyResult = emptyArray<KSerializer<*>>()
        return emptyResult
    }
}
