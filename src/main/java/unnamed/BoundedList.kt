/*
 * Defines a read-only list whose subList returns a view over the source rather than a copy.
 * SubList checks its bounds once when built and maps each index by adding its start offset. A
 * nested view points straight at the original source with the offsets combined.
 */
package unnamed

interface BoundedList<out E> : List<E>, UnmodifiableCollection<E> {

    override fun subList(fromIndex: Int, toIndex: Int): BoundedList<E> = SubList(this, fromIndex, toIndex)

    private class SubList<E>(
        private val source: BoundedList<E>,
        private val fromIndex: Int,
        private val toIndex: Int
    ) : IndexedListBase<E>(), BoundedList<E> {

        init {
            ListIndexChecks.checkRange(fromIndex, toIndex, source.size)
        }

        // Fixed at creation, so the view's size does not follow later changes in the source's
        // size.
        private var length: Int = toIndex - fromIndex

        override fun subList(fromIndex: Int, toIndex: Int): BoundedList<E> {
            ListIndexChecks.checkRange(fromIndex, toIndex, length)
            // Offsets add up: a view over source 2..8 asked for 1..3 becomes a view over source
            // 3..5.
            return SubList(source, fromIndex + this.fromIndex, this.fromIndex + toIndex)
        }

        override fun elementCount(): Int = length

        override fun get(index: Int): E {
            ListIndexChecks.checkIndex(index, length)
            return source[fromIndex + index]
        }
    }
}
