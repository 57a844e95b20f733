/*
 * Maps each integer from start to end inclusive into a presized list.
 */
package unnamed

internal inline fun <R> mapIntRange(start: Int, end: Int, transform: (value: Int) -> R): List<R> {
    val list = ArrayList<R>(end - start + 1)
    for (item in start..end) {
        list.add(transform(item))
    }
    return list
}
