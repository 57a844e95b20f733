/*
 * Serializes byte arrays element by element. Encoding writes each of the first size bytes at its
 * own index. Decoding appends each decoded byte to a ByteArrayBuilder that starts from existing
 * content.
 */
package unnamed

/**
 * A bi-directional serializer singleton for [ByteArray].
 */
object ByteArraySerializer : BasePrimitiveArraySerializer<Byte, ByteArray, ByteArrayBuilder>(StandardSerializers.byteSerializer(ByteCompanion.INSTANCE)), ValueSerializer<ByteArray> {
    override fun getSize(content: ByteArray) = content.size
    override fun emptyArray() = ByteArray(0)

    override fun toBuilder(content: ByteArray): ByteArrayBuilder =
        ByteArrayBuilder(content)

    override fun decodeInto(decoder: ElementDecoder, index: Int, builder: ByteArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeByteElement(descriptor, index))
    }

    /**
     * Only indices below size are written, so size must not exceed content.size or the array
     * access throws.
     */
    override fun encodeContent(encoder: ElementEncoder, content: ByteArray, size: Int) {
        for (i in 0 until size)
            encoder.encodeByteElement(descriptor, i, content[i])
    }
}
