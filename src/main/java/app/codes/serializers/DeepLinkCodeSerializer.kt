/*
 * Encodes and decodes a DeepLinkCode as a structure with the single string element "uri".
 * Deserialize reads elements until the decoder reports DECODE_DONE and sets bit 1 of a mask when
 * uri appears. It then passes that mask and the value to the constructor. Serialize writes
 * value.uri as a plain string element.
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

import ru.nordetia.qrscanner.core.model.domain.code.DeepLinkCode

@OptIn(InternalSerializationApi::class)
object DeepLinkCodeSerializer : GeneratedSerializer<DeepLinkCode> {
    /**
     * One element, added with isOptional false. The count 1 must match the number of addElement
     * calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.nordetia.qrscanner.core.model.domain.code.DeepLinkCode", this, 1).apply {
            addElement("uri", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): DeepLinkCode {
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
                    // decodeStringElement returns a non-null string. obj0 stays null only when uri
                    // never appears, and then totalBits stays 0.
                    obj0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    totalBits = totalBits or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        bitMask0 = totalBits
        // The mask comes first, then the value, which is cast from Any? to String?.
        return DeepLinkCode(bitMask0, obj0 as String?)
    }

    /**
     * Writes exactly one element, using encodeStringElement instead of the nullable element path.
     */
    override fun serialize(encoder: Encoder, value: DeepLinkCode) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeStringElement(descriptor, 0, value.uri)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        val emptyResult = emptyArray<KSerializer<*>>()
        return emptyResult
    }
}
