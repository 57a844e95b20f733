/*
 * Wraps a ShortArray as a collection of unsigned shorts, reinterpreting the same 16 bits on every
 * read and write, so no extra storage is kept. Lookups compare the signed form. Iteration uses a
 * separate iterator with its own cursor over the backing array.
 */
package unnamed

import crypto.StringDecoder

@SinceKotlin("1.3")
@JvmInline
value class UShortArrayCollection(val storage: ShortArray): Collection<UShort> {
    constructor(size: Int) : this(ShortArray(size))

    operator fun get(index: Int): UShort {
        // Bits are reinterpreted, so a stored -1 reads as 65535.
        return storage[index].toUShort()
    }

    operator fun set(index: Int, value: UShort) {
        // 65535 is stored as -1; an out-of-range index throws just as the array access does.
        storage[index] = value.toShort()
    }

    override val size: Int
        get() {
            return storage.size
        }

    override fun contains(element: UShort): Boolean {
        return storage.contains(element.toShort())
    }

    override fun containsAll(elements: Collection<UShort>): Boolean {
        // Callers from Java may pass elements of any type
        val items = elements as Collection<*>
        // An empty argument is contained in any collection, even an empty one.
        if (items.isEmpty()) {
            return true
        }
        for (element in items) {
            // A non-UShort element fails at once, and each match is a linear scan over the
            // storage.
            if (!(element is UShort) || !storage.contains(element.toShort()))
                return false
        }
        return true
    }

    override fun isEmpty(): Boolean {
        return storage.size == 0
    }

    override fun iterator(): Iterator<UShort> {
        return UShortArrayIterator(storage)
    }

    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("PVCkeC")).append(storage.contentToString()).append(')').toString()
    }

    class UShortArrayIterator(val array: ShortArray): Iterator<UShort> {
        var index: Int = 0
        override fun hasNext(): Boolean {
            return index < array.size
        }

        fun nextShort(): Short {
            val i = index
            if (i >= array.size) {
                // Reading past the end throws with the current index in the message.
                throw NoSuchElementException("${index}")
            }
            index = i + 1
            return array[i]
        }

        override fun next(): UShort {
            return nextShort().toUShort()
        }
    }
}
