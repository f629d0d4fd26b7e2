/*
 * Encodes and decodes a ProductCode as a structure with the single string element "code".
 * Deserialize loops until DECODE_DONE, stores code and sets bit 1 of a mask, then calls the
 * constructor with the mask first. Serialize writes value.code as a plain string element.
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

import ru.nordetia.qrscanner.core.model.domain.code.ProductCode

@OptIn(InternalSerializationApi::class)
object ProductCodeSerializer : GeneratedSerializer<ProductCode> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.nordetia.qrscanner.core.model.domain.code.ProductCode", this, 1).apply {
            addElement("code", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): ProductCode {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        var index: Int
        // One bit for every element that was read
        var totalBits = 0
        var bitMask0 = 0
        var obj0: Any? = null

        // The loop runs while done is true. DECODE_DONE sets it to false, and continue then ends
        // the loop.
        var done = true
        while (done) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    done = false
                    continue
                }

                0 -> {
                    // decodeStringElement returns a non-null string. An index other than 0 throws
                    // UnknownFieldException instead.
                    obj0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    totalBits = totalBits or 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        bitMask0 = totalBits
        // With no code in the input, this passes mask 0 and null.
        return ProductCode(bitMask0, obj0 as String?)
    }

    /**
     * Writes exactly one element between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: ProductCode) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeStringElement(descriptor, 0, value.code)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        val emptyResult = emptyArray<KSerializer<*>>()
        return emptyResult
    }
}
