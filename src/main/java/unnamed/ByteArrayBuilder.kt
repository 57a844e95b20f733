/*
 * Collects bytes one at a time into a growing buffer and returns a copy cut to the number of bytes
 * written.
 */
package unnamed

@Synthetic
private class ByteArrayBuilder(bufferWithData: ByteArray) : ArrayBuilder<ByteArray>() {
    var buffer: ByteArray = bufferWithData
    var size: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Grows to at least double the current length, so a length-10 buffer that needs 11
            // becomes 20.
            buffer = buffer.copyOf(maxOf(requiredCapacity, buffer.size * 2))
        }
    }

    override fun size(): Int {
        return size
    }

    fun append(c: Byte) {
        ensureCapacity()
        buffer[size++] = c
    }

    override fun build(): ByteArray = buffer.copyOf(size)
}
