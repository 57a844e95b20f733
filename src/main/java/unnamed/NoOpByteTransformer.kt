/*
 * ByteTransformer whose encode and decode return the input array unchanged.
 */
package unnamed

class NoOpByteTransformer : ByteTransformer {
    override fun encode(
        data: ByteArray,
    ): ByteArray = data

    override fun decode(
        data: ByteArray,
    ): ByteArray = data
}
