/*
 * Walks a LongArray from front to back and yields primitive longs without boxing.
 */
package unnamed

import java.util.NoSuchElementException

class LongArrayIterator(private val array: LongArray) : LongIterator() {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextLong(): Long {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment keeps index at array.size after a failed call, and the
            // standard iterator exception is thrown in its place.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
