/*
 * Collects shorts in a growable buffer that starts with the given data, and copies out an array
 * trimmed to the used size.
 */
package unnamed

import java.util.Arrays

internal class ShortArrayBuilder(bufferWithData: ShortArray) : ArrayBuilder() {
    private var buffer: ShortArray = bufferWithData
    private var size: Int

    init {
        // The whole initial array counts as data, so appending starts after its last element.
        this.size = buffer.size
        ensureCapacity(10)
    }

    public override fun ensureCapacity(requiredCapacity: Int) {
        val currentBuffer = this.buffer
        // Grows to double the current length or the required capacity, whichever is larger; a
        // length of 10 becomes 20 when asked for 11 and 25 when asked for 25.
        if (currentBuffer.size < requiredCapacity) this.buffer =
            Arrays.copyOf(
                currentBuffer,
                if (requiredCapacity < currentBuffer.size * 2) currentBuffer.size * 2 else requiredCapacity
            )
    }


    public override fun getSize(): Int {
        return this.size
    }

    public override fun toSnapshot(): Any {
        val ss: ShortArray = toShortArray()
        return WrappedShortArray(ss)
    }

    fun append(c: Short) {
        ensureCapacity()
        val buffer = this.buffer
        val i = this.size
        this.size = i + 1
        buffer[i] = c
    }

    public fun toShortArray(): ShortArray {
        return Arrays.copyOf(this.buffer, this.size)
    }
}
