package unnamed

/**
 * A source of elements together with a way to get the key of each element.
 */
@SinceKotlin("1.1")
interface KeyedIterable<T, K> {
    fun keyOf(element: T): K

    /**
     * Declared as an operator so an instance works directly in a for loop.
     */
    operator fun iterator(): Iterator<T>
}
