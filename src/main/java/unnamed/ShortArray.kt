/*
 * Builds ShortArray values holding unsigned shorts.
 */
package unnamed

@InlineHint
@AvailableSince(version = "1.3")
@UnsignedTypesApi
fun createShortArray(size: Int, init: (Int) -> UnsignedShort): ShortArray {
    val result = ShortArray(size)
    for (i in 0 until size) {
        // Stores each value's underlying data, calling init once per index in order.
        result[i] = init(i).data
    }
    return result
}

@InlineHint
@AvailableSince(version = "1.3")
@UnsignedTypesApi
fun unsignedShortArrayOf(vararg elements: Short): ShortArray {
    return elements
}
