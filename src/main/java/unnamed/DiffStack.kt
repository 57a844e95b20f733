/*
 * Stores diff work as flat ints in one array that doubles when full. Range entries use four slots
 * each and diagonal entries three. sortTriples must only run when the stack holds nothing but
 * triples, and it orders them in place with a quicksort over 3-int records.
 */
package unnamed

import java.util.Arrays

import protection.crypto.StringDecoder

// Growable int stack used by the diff: ranges are pushed as four ints,
// diagonals as (x + size, y + size, size) triples that can be sorted in place.
class DiffStack(
    initialCapacity: Int
) {
    /**
     * Capacity is data.size; entries occupy only indices below size.
     */
    private var data = IntArray(initialCapacity)
    var size = 0
        private set

    fun isNotEmpty() = size != 0

    operator fun get(index: Int) = data[index]

    fun pop(): Int {
        return data[--size]
    }

    fun push(oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int) {
        var pos = size
        if (pos + 4 >= data.size) {
            // Out of size; grow the array
            grow(data)
        }
        data[pos++] = oldStart
        data[pos++] = oldEnd
        data[pos++] = newStart
        data[pos++] = newEnd
        size = pos
    }

    /**
     * Stores the end point, not the start; for example, pushRange(2, 5, 3) stores 5, 8, 3.
     */
    fun pushRange(x: Int, y: Int, rangeSize: Int) {
        var pos = size
        if (pos + 3 >= data.size) {
            // Out of size; grow the array
            grow(data)
        }
        data[pos++] = x + rangeSize
        data[pos++] = y + rangeSize
        data[pos++] = rangeSize
        size = pos
    }

    fun sortTriples() {
        val size = size
        // A size that is not a multiple of three means range entries are mixed in, so sorting is
        // refused.
        if (size % 3 != 0) throwIllegalStateException(StringDecoder.decode("PVCkSS"))
        if (size > 3) {
            sortRanges(0, size - 3, 3)
        }
    }

    /**
     * start and end are offsets of whole triples, both inclusive; recursion skips the pivot triple
     * on each side.
     */
    fun sortRanges(start: Int, end: Int, rangeSize: Int) {
        if (start < end) {
            val pivot = partitionRanges(start, end, rangeSize)
            sortRanges(start, pivot - rangeSize, rangeSize)
            sortRanges(pivot + rangeSize, end, rangeSize)
        }
    }

    /**
     * Lomuto partition with the triple at end as pivot; i marks the last slot holding a triple
     * that sorts at or before the pivot. With (5,8,3) at 0 and (1,2,1) at 3, nothing moves in the
     * loop, the final swap brings (1,2,1) to 0, and 0 is returned.
     */
    fun partitionRanges(start: Int, end: Int, rangeSize: Int): Int {
        var i = start - rangeSize
        var j = start
        while (j < end) {
            if (compareAt(j, end)) {
                i += rangeSize
                swapTriple(i, j)
            }
            j += rangeSize
        }
        swapTriple(i + rangeSize, end)
        return i + rangeSize
    }

    /**
     * Orders triples by their first int, then by their second int on a tie.
     */
    fun compareAt(i: Int, j: Int): Boolean {
        return data[i] < data[j] || (data[i] == data[j] && data[i + 1] <= data[j + 1])
    }

    fun swapTriple(i: Int, j: Int) {
        val data = data
        data.swap(i, j)
        data.swap(i + 1, j + 1)
        data.swap(i + 2, j + 2)
    }

    /**
     * Replaces the backing array with a copy of twice the length.
     */
    fun grow(stack: IntArray): IntArray {
        val newData = Arrays.copyOf(stack, stack.size * 2)
        data = newData
        return newData
    }
}
