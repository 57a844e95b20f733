/*
 * Divides an Int by a density and truncates the result toward zero. A density of zero returns the
 * Int unchanged.
 */
package unnamed

fun Int.toDp(density: Float): Int {
    if (density == 0F) {
        return this
    }
    return (this / density).toInt()
}
