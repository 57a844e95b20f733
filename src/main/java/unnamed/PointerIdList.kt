package unnamed

/**
 * A growable list of PointerIds backed by a [LongArray].
 */
internal class PointerIdList {

    /**
     * The underlying buffer of PointerIds.
     */
    var ids: LongArray = LongArray(2)

    /**
     * The number of valid values in [ids]
     */
    var size: Int = 0
        /**
         * Size changes only through set, remove, removeAt and clear.
         */
        private set

    /**
     * Clears all of the items in the list. The buffer is reused, but their values are not
     * modified.
     */
    fun clear() {
        // Old values stay in the buffer. get checks only the buffer capacity, so indices from size
        // up to ids.size can return stale values.
        size = 0
    }

    /**
     * Adds [id] to the list. If it is already present, it is not added and `false` is
     * returned. Otherwise it is added and `true` is returned.
     */
    fun add(id: Long): Boolean {
        // The linear scan makes add O(n), and an id already present is refused.
        if (!contains(id)) {
            set(size, id)
            return true
        }
        return false
    }

    /**
     * Adds [pointerId] to the list. If it is already present, it is not added and `false`
     * is returned. Otherwise it is added and `true` is returned.
     */
    fun addPointerId(pointerId: Long): Boolean {
        return add(pointerId)
    }

    /**
     * Returns true if [pointerId] is currently in the list. `false` otherwise.
     */
    operator fun contains(pointerId: Long): Boolean {
        for (i in 0 until size) {
            if (ids[i] == pointerId) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true if [pointerId] is currently in the list. `false` otherwise.
     */
    fun containsPointerId(pointerId: Long): Boolean {
        return contains(pointerId)
    }

    /**
     * Gets the id currently at [index] in the list of ids.
     */
    operator fun get(index: Int): Long {
        return ids[index]
    }

    /**
     * The index of the last value in the list.
     */
    val lastIndex: Int get() = size - 1

    /**
     * Returns true if the list is empty.
     */
    fun isEmpty(): Boolean {
        return size == 0
    }

    /**
     * Removes [pointerId] value from the list. Returns whether or not the value was previously
     * present in the list.
     */
    fun remove(pointerId: Long): Boolean {
        for (i in 0 until size) {
            if (pointerId == ids[i]) {
                // Shifting left keeps the order of the remaining ids. Only the first match is
                // removed, and set can store duplicates.
                for (j in i until size - 1) {
                    ids[j] = ids[j + 1]
                }
                --size
                return true
            }
        }
        return false
    }

    /**
     * Removes the given [pointerId] from the list of pointers. Returns whether or not the value
     * was previously present in the list.
     */
    fun removePointerId(pointerId: Long): Boolean {
        return remove(pointerId)
    }

    /**
     * Remove the item at [index] from the list. Returns `true` if an item was removed and
     * `false` if [index] is not below [size].
     */
    fun removeAt(index: Int): Boolean {
        if (index < size) {
            for (i in index until size - 1) {
                ids[i] = ids[i + 1]
            }
            --size
            return true
        }
        return false
    }

    fun grow(minSize: Int): LongArray {
        val old = ids

        // Grow to at least [minSize], doubling the current capacity when that is larger.
        val new = old.copyOf(maxOf(minSize, old.size * 2))
        ids = new
        return new
    }

    /**
     * Set the value at [index] to [value]. The list will increase in size to
     * accommodate [index] if needed.
     */
    operator fun set(index: Int, value: Long) {
        val ids = if (index >= this.ids.size) {
            this.grow(index + 1)
        } else {
            this.ids
        }
        ids[index] = value
        // Writing past size extends it over any gap. For example, with size 1, set(3, x) gives
        // size 4, and indices 1 and 2 keep whatever the buffer held there.
        if (index >= size) {
            size = index + 1
        }
    }

    /**
     * Set the value at [index] to [pointerId]. The list will increase in size to
     * accommodate [index] if needed.
     */
    fun setPointerId(index: Int, pointerId: Long) {
        set(index, pointerId)
    }
}
