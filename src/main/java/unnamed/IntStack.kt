package unnamed

import java.util.Arrays

/**
 * Vector implementation optimized for storing integers on a stack.
 *
 * The stack has an initial capacity of 10.
 *
 * @constructor Creates an empty stack.
 */
internal class IntStack {
    @JvmField
    var elements = IntArray(10)

    @JvmField
    var size = 0

    /** Number of items on the stack. */
    val count: Int
        get() = size

    fun clear() {
        // Only resets size; old values stay in the array and the capacity is kept.
        size = 0
    }

    /**
     * Returns the index, counted from the bottom of the stack, of the first occurrence of the
     * value passed as a parameter. If the item is not found then -1 is returned.
     */
    fun indexOf(value: Int): Int {
        val elements = elements
        // minOf limits the scan to filled slots, because slots past size can still hold values
        // left by pop or clear.
        for (index in 0 until minOf(elements.size, size)) {
            if (elements[index] == value) return index
        }
        return -1
    }

    /**
     * Checks whether the stack is empty
     *
     * @return `true` if the stack is empty, and `false` otherwise
     */
    fun isEmpty(): Boolean = size == 0

    /** Checks whether the stack is not empty */
    fun isNotEmpty(): Boolean = size != 0

    /**
     * Accesses the value at the top of the stack. It doesn't remove the value
     * from the stack.
     *
     * @return the top of the stack
     */
    fun peek(): Int = elements[size - 1]

    /**
     * Reads the backing array directly, with the index counted from the bottom of the stack.
     */
    fun getAt(index: Int): Int = elements[index]

    /** Returns second last item of the stack if there are at least 2 items in the stack. */
    fun peekSecond(): Int = elements[size - 2]

    /** Acts as [peek], but returns [defaultValue] if there are no elements in the stack. */
    fun peekOrDefault(defaultValue: Int): Int {
        val index = size - 1
        // An empty stack gives index -1, so the default is returned instead of reading out of
        // range.
        return if (index >= 0) elements[index] else defaultValue
    }

    /**
     * Removes and returns the value at the top of the stack.
     *
     * @return the top of the stack
     */
    fun pop(): Int = elements[--size]

    /** Pushes an item onto the stack. */
    fun push(value: Int) {
        // Grows only when the stack is full: pushing the 11th item doubles the capacity from 10 to
        // 20.
        val elements = if (size >= elements.size) grow() else elements
        elements[size++] = value
    }

    /** Doubles the capacity of the stack and returns the new backing array. */
    fun grow(): IntArray {
        // Replaces elements with a larger copy, so a reference taken to the old array no longer
        // sees later pushes.
        return Arrays.copyOf(elements, elements.size * 2).also {
            elements = it
        }
    }
}
