/*
 * Encodes and decodes a GeoCode as two double elements, latitude and longitude, in that order.
 * Deserialize starts both at 0.0, fills in whichever ones the decoder reports, and tracks them in
 * a two-bit mask. Serialize writes both values unconditionally.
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

import ru.nordetia.qrscanner.core.model.domain.code.GeoCode

@OptIn(InternalSerializationApi::class)
object GeoCodeSerializer : GeneratedSerializer<GeoCode> {
    /**
     * The count 2 matches the two addElement calls, and both elements are added with isOptional
     * false.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.nordetia.qrscanner.core.model.domain.code.GeoCode", this, 2).apply {
            addElement("latitude", false)
            addElement("longitude", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer(), Double.serializer())

    override fun deserialize(decoder: Decoder): GeoCode {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)

        var index: Int
        // One bit for every element that was read
        var totalBits = 0
        // A coordinate missing from the input is passed on as 0.0. Only its cleared bit in the
        // mask marks it as absent.
        var doubleElement0 = 0.0
        var doubleElement1 = 0.0

        var done = true
        while (done) {
            index = compositeDecoder.decodeElementIndex(descriptor)
            // Only indices 0 and 1 are accepted. Any other index throws UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    done = false
                    continue
                }

                0 -> {
                    doubleElement0 = compositeDecoder.decodeDoubleElement(descriptor, 0)
                    // Latitude sets bit 1 and longitude sets bit 2. A complete input gives 3, and
                    // an input with only longitude gives 2.
                    totalBits = totalBits or 1
                }

                1 -> {
                    doubleElement1 = compositeDecoder.decodeDoubleElement(descriptor, 1)
                    totalBits = totalBits or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Unlike the other code serializers here, the mask goes last: latitude, then longitude,
        // then totalBits.
        return GeoCode(doubleElement0, doubleElement1, totalBits)
    }

    /**
     * Both coordinates are written with encodeDoubleElement, so their indices must match the
     * descriptor order.
     */
    override fun serialize(encoder: Encoder, value: GeoCode) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        compositeEncoder.encodeDoubleElement(descriptor, 0, value.latitude)
        compositeEncoder.encodeDoubleElement(descriptor, 1, value.longitude)
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        val emptyResult = emptyArray<KSerializer<*>>()
        return emptyResult
    }
}
