/*
 * Growable ULongArray builder that treats the given array as already full, appends past its end
 * and copies out only the used prefix.
 */
package unnamed

class UnsignedLongArrayBuilder(
    bufferWithData: ULongArray
) : ArrayBuilder() {
    private var buffer: ULongArray = bufferWithData
    private var size: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    fun append(c: ULong) {
        ensureCapacity()
        buffer[size++] = c
    }

    override fun build(): ULongArray = toArray()

    override fun ensureCapacity(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Grows to the larger of the request and twice the current length, so a 3-element
            // start becomes 10 after init.
            buffer = buffer.copyOf(
                newSize = maxOf(requiredCapacity, buffer.size * 2),
            )
        }
    }

    fun toArray(): ULongArray = buffer.copyOf(
        newSize = size,
    )

    override fun getSize(): Int = size
}
