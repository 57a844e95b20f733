/*
 * Serializes a DoubleArray element by element through the shared primitive-array base. Decoding
 * appends each value to a DoubleArrayBuilder seeded from the array. Encoding writes the first size
 * elements by index.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.PrimitiveArraySerializer

internal object DoubleArraySerializer : PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(
        Double.serializer()
) {
    override fun DoubleArray.collectionSize(): Int = size

    override fun DoubleArray.toBuilder(): DoubleArrayBuilder = DoubleArrayBuilder(this)

    override fun empty(): DoubleArray = DoubleArray(0)

    /**
     * Values are appended in the order the decoder delivers them; index is only passed on to the
     * decoder, and checkIndex is not read.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: DoubleArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeDoubleElement(descriptor, index))
    }

    /**
     * Writes indices 0 until size, so a size of 0 writes nothing and size must not exceed
     * content.size.
     */
    override fun CompositeEncoder.writeContent(content: DoubleArray, size: Int) {
        for (i in 0 until size) {
            encodeDoubleElement(descriptor, i, content[i])
        }
    }
}
