/*
 * Shows a list in reverse order as a view that does not copy it; every read goes to the delegate,
 * so later changes to it show through. Its list iterator drives the delegate's iterator backwards.
 */
package unnamed

private open class ReversedList<T>(private val delegate: List<T>) : AbstractList<T>() {
    override val size: Int get() = delegate.size
    override fun get(index: Int): T = delegate[ReversedIndices.elementIndex(this, index)]

    override fun iterator(): Iterator<T> = listIterator(0)

    override fun listIterator(): ListIterator<T> = listIterator(0)

    override fun listIterator(index: Int): ListIterator<T> = object : ListIterator<T> {
        val iterator = delegate.listIterator(ReversedIndices.positionIndex(this@ReversedList, index))

        // Moving forward in the reversed view is moving backward in the delegate, so each
        // direction and index query is swapped.
        override fun hasNext(): Boolean = iterator.hasPrevious()
        override fun hasPrevious(): Boolean = iterator.hasNext()

        override fun nextIndex(): Int = ArrayLists.lastIndex(this@ReversedList) - iterator.previousIndex()
        override fun previousIndex(): Int = ArrayLists.lastIndex(this@ReversedList) - iterator.nextIndex()

        override fun next(): T = iterator.previous()
        override fun previous(): T = iterator.next()
    }
}
