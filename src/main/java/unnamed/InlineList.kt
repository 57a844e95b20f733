package unnamed

/**
 * A list kept inline: `null` when empty, the element itself for a single element,
 * and an [ArrayList] for more elements.
 */
@JvmInline
internal value class InlineList<E>(val holder: Any? = null) {

    /** Returns a list with the specified [element] appended; an existing [ArrayList] holder is appended to in place. */
    @Suppress("UNCHECKED_CAST")
    fun plus(element: E): InlineList<E> =
        if (holder == null) {
            // A first element is stored directly, so no list is allocated.
            InlineList((element as Any?))
        } else {
            InlineList(
                if (holder is ArrayList<*>) {
                    (holder as ArrayList<E>).add(element)
                    // The same list instance is returned, so copies sharing this holder also see
                    // the new element.
                    holder
                } else {
                    // A second element promotes the holder to an ArrayList with initial capacity
                    // 4.
                    ArrayList<Any?>(4).apply {
                        add(holder)
                        add(element)
                    }
                }
            )
        }

    /**
     * Calls the specified function [action] with each element of this list in the reversed order.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun forEachReversed(action: (E) -> Unit) {
        if (holder != null) {
            if (holder !is ArrayList<*>) {
                action(holder as E)
            } else {
                val list = holder as ArrayList<E>
                // Walks from the last index, so the most recently added element runs first.
                for (index in list.size - 1 downTo 0) action(list[index])
            }
        }
    }
}
