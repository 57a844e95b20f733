package unnamed

/**
 * A sequence that transforms each element using [transformer], providing the element's index as its first argument.
 */
private class IndexedSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (Int, T) -> R,
) : Sequence<R> {
    override fun iterator(): Iterator<R> = IndexingIterator()

    private inner class IndexingIterator : Iterator<R> {
        var index = 0
        // A fresh source iterator per iterator() call, so each pass starts again at index 0.
        val sourceIterator = sequence.iterator()

        override fun hasNext(): Boolean = sourceIterator.hasNext()

        override fun next(): R {
            // Post-increment. After Int.MAX_VALUE elements the index wraps negative and the
            // overflow check throws.
            val currentIndex = index++
            if (currentIndex < 0) throwIndexOverflow()
            return transformer(currentIndex, sourceIterator.next())
        }
    }
}
