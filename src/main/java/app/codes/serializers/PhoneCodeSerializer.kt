/*
 * Encodes and decodes a PhoneCode as two elements: a nullable string number and a type field whose
 * serializer is PhoneCode.serializers[1]. childSerializers, deserialize and serialize all read
 * that same array entry, so they stay consistent as long as index 1 holds the type's serializer.
 * Decoding tracks which elements it saw in a mask that goes to the constructor. Encoding writes
 * both elements, null or not.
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

import ru.nordetia.qrscanner.core.model.domain.code.PhoneCode

@OptIn(InternalSerializationApi::class)
object PhoneCodeSerializer : GeneratedSerializer<PhoneCode> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.nordetia.qrscanner.core.model.domain.code.PhoneCode", this, 2).apply {
            addElement("number", false)
            addElement("type", false)
        }

    /**
     * Index 0 of the companion array is not used. Element 0 gets a nullable String serializer
     * built here.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val emptyResult = PhoneCode.serializers
        return arrayOf(String.serializer().nullable, emptyResult[1])
    }

    override fun deserialize(decoder: Decoder): PhoneCode {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Read once before the loop and reused for element 1.
        val emptyResult = PhoneCode.serializers

        var index: Int
        // One bit for every element that was read
        var totalBits = 0
        var bitMask0 = 0
        var obj0: Any? = null
        var obj1: Any? = null

        var done = true
        while (done) {
            // Only indices 0 and 1 are accepted. Any other index throws UnknownFieldException.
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
                    obj1 = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        emptyResult[1],
                        obj1
                    )
                    // Bit 2 marks the type. An input with only number yields mask 1 and a null
                    // type.
                    totalBits = totalBits or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        bitMask0 = totalBits
        // The mask is passed first. The type is cast from Any? to PhoneType? before construction.
        return PhoneCode(bitMask0, obj0 as String?, obj1 as PhoneType?)
    }

    override fun serialize(encoder: Encoder, value: PhoneCode) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        val companion = PhoneCode.Companion
        val serializer = String.serializer()
        compositeEncoder.encodeNullableSerializableElement(
            serialDesc,
            0,
            serializer,
            value.number
        )
        val result = PhoneCode.serializers
        // The cast to KSerializer<Any?> lets encodeSerializableElement accept the companion's
        // entry together with value.type.
        val nullableSerializer = result[1] as KSerializer<Any?>
        val phoneType = value.type
        compositeEncoder.encodeSerializableElement(serialDesc, 1, nullableSerializer, phoneType)
        // Closes the structure opened with the same descriptor.
        compositeEncoder.endStructure(serialDesc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        val emptyResult = emptyArray<KSerializer<*>>()
        return emptyResult
    }
}
