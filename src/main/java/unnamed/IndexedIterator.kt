/*
 * Wraps an iterator so each element comes paired with its zero-based position.
 */
package unnamed

class IndexedIterator<out T>(private val delegate: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext() = delegate.hasNext()
    override fun next(): IndexedValue<T> {
        return IndexedValue(checkIndexOverflow(index++), delegate.next())
    }
}
