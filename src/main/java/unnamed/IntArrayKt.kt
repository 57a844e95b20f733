/*
 * Builds an IntArray from an initializer that returns UInt, keeping each value's bits through
 * toInt, and passes vararg Int arguments back as the array.
 */
package unnamed

@SinceKotlin("1.3")
fun IntArray(
    size: Int,
    init: (Int) -> UInt,
): IntArray {
    val container = IntArray(size)

    for (i in container.indices) {
        container[i] = init(i).toInt()
    }

    return container
}

@SinceKotlin("1.3")
@Suppress("NOTHING_TO_INLINE", "WRONG_ANNOTATION_TARGET")
inline fun intArrayOf(vararg elements: Int): IntArray = elements
