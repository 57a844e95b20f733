/*
 * Lazily yields the items of a wrapped sequence whose predicate result equals sendWhen, so passing
 * false keeps the rejected items instead. Each iterator looks ahead for one match at a time and
 * holds it until next takes it, so repeated hasNext calls do not consume items.
 */
package unnamed

internal class FilteringSequence<T>(
    private val sequence: Sequence<T>,
    private val sendWhen: Boolean = true,
    private val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()

        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            // A cast is used rather than a non-null assertion because T may be nullable, and a
            // matched null must be returned as is.
            val result = nextItem as T
            nextItem = null
            // Resetting to unknown makes the following hasNext or next search for the next match.
            nextState = -1
            return result
        }
    }
}
