/*
 * Presents a MutableOrderedSet as a standard MutableSet by forwarding every mutation to the
 * parent, so both see the same contents. Iteration follows the parent's linked slots in order, and
 * the iterator's remove deletes the last yielded slot once.
 */
package unnamed

internal class OrderedSetWrapper<E>(private val parent: MutableOrderedSet<E>) : AbstractOrderedSet<E>(parent), MutableSet<E> {

    override fun add(element: E): Boolean = parent.add(element)

    override fun addAll(elements: Collection<E>): Boolean = parent.addAll(elements)

    override fun clear() = parent.clear()

    override fun iterator(): MutableIterator<E> = SetIterator()

    override fun remove(element: E): Boolean = parent.remove(element)

    override fun removeAll(elements: Collection<E>): Boolean = parent.removeAll(elements)

    override fun retainAll(elements: Collection<E>) = parent.retainAll(elements)

    inner class SetIterator : MutableIterator<E> {
        var index = -1
        val delegate = iterator<E> {
            var i = parent.head
            val metadata = parent.metadata
            // Walks the linked entries until the end marker
            while (i != Int.MAX_VALUE) {
                // The next slot index sits in the metadata word above bit 31, so it is shifted
                // down and masked to 31 bits.
                val nextElementIndex = metadata[i].shr(31).toInt() and 0x7fffffff
                // This is set before yield, so remove() targets the element that next() just
                // returned.
                index = i
                yield(parent.elements[i])
                i = nextElementIndex
            }
        }

        override fun hasNext(): Boolean = delegate.hasNext()

        override fun next(): E = delegate.next()

        override fun remove() {
            if (index != -1) {
                parent.removeElementAt(index)
                index = -1
            }
        }
    }
}
