/*
 * Encodes and decodes a TextCode as a structure with one nullable string element, "text".
 * Deserialize loops on decodeElementIndex, breaks out on DECODE_DONE, and records in seen1 whether
 * text appeared. Serialize always writes text, even when it is null.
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

import ru.nordetia.qrscanner.core.model.domain.code.TextCode

@OptIn(InternalSerializationApi::class)
object TextCodeSerializer : GeneratedSerializer<TextCode> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.nordetia.qrscanner.core.model.domain.code.TextCode", this, 1).apply {
            addElement("text", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val nullableStringSerializer = String.serializer().nullable
        return arrayOf(nullableStringSerializer)
    }

    override fun deserialize(decoder: Decoder): TextCode {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)

        var obj0: Any? = null
        // One bit for every element that was read
        var totalBits = 0

        // The loop ends only through break on DECODE_DONE or through an exception. Any index other
        // than 0 throws UnknownFieldException.
        while (true) {
            val currentIndex = composite.decodeElementIndex(descriptor)

            when (currentIndex) {
                CompositeDecoder.DECODE_DONE -> break

                0 -> {
                    // If text appears twice, the earlier value is passed as previousValue and the
                    // result replaces it.
                    obj0 = composite.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer(),
                        previousValue = obj0
                    )
                    totalBits = totalBits or 1
                }

                else -> throw UnknownFieldException(currentIndex)
            }
        }

        composite.endStructure(descriptor)

        // seen1 is 1 whenever text was read, even if it was read as null, and 0 when text was
        // absent. The mask therefore separates an explicit null from a missing element.
        return TextCode(
            seen1 = totalBits,
            text = obj0 as String?
        )
    }

    override fun serialize(encoder: Encoder, value: TextCode) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)

        // Writes the element even when value.text is null, since the nullable encode call handles
        // null itself.
        composite.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = String.serializer(),
            value = value.text
        )

        composite.endStructure(descriptor)
    }

    /**
     * Returns an empty array, so no type-argument serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
