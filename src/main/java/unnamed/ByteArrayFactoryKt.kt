package unnamed

import kotlin.SinceKotlin

/**
 * Creates a new array of the specified [size], where each element is calculated by calling the specified
 * [init] function.
 *
 * The function [init] is called for each array element sequentially starting from the first one.
 * It should return the value for an array element given its index.
 */
@InlineOnly
@SinceKotlin("1.3")
@ApiMarker5
public inline fun ByteArray(size: Int, init: (Int) -> AbstractByteValue): ByteArray {
    val bytes = kotlin.ByteArray(size)
    for (index in 0 until size) {
        // init runs once per index in ascending order, and each result's v is stored. A size of 0
        // never calls init, and a negative size fails at allocation before init runs.
        bytes[index] = init(index).v
    }
    return bytes
}


/**
 * Creates a new array containing the specified [elements].
 *
 * The elements are stored in the array in the same order as they appear in the vararg list.
 */
@InlineOnly
@SinceKotlin("1.3")
@ApiMarker5
public inline fun byteArrayOf(vararg elements: Byte): ByteArray = elements
