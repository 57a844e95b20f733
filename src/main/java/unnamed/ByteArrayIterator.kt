/*
 * Walks the array in order, exposing its cursor as a mutable public index.
 */
package unnamed

import java.util.NoSuchElementException

internal class ByteArrayIterator(@JvmField val array: ByteArray) : ByteIterator() {
    @JvmField
    var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun nextByte(): Byte {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the failed increment so index stays at the array size.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
