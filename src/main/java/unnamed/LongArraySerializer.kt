/*
 * Serializes ULongArray values by carrying each unsigned element as a signed Long. Decoding
 * appends each element to a ULongArrayBuilder, and encoding writes the elements in index order.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.PrimitiveArraySerializer
import kotlinx.serialization.internal.ULongArrayBuilder

@PublishedApi
@ExperimentalSerializationApi
@ExperimentalUnsignedTypes
internal object LongArraySerializer : PrimitiveArraySerializer<ULong, ULongArray, ULongArrayBuilder>(ULong.serializer()),
    KSerializer<ULongArray> {
    override fun ULongArray.collectionSize(): Int = size

    override fun empty(): ULongArray = ULongArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ULongArrayBuilder, checkIndex: Boolean) {
        // toULong keeps the bits, so a decoded -1 becomes ULong.MAX_VALUE.
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeLong().toULong())
    }

    override fun ULongArray.toBuilder(): ULongArrayBuilder = ULongArrayBuilder(this)

    override fun writeContent(encoder: CompositeEncoder, content: ULongArray, size: Int) {
        for (index in 0 until size) {
            // This reverses the decoding step, so ULong.MAX_VALUE is written as -1; only the first
            // size elements are written.
            encoder.encodeInlineElement(descriptor, index).encodeLong(content[index].toLong())
        }
    }

}
