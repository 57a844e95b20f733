/*
 * Thin wrappers over Kotlin's FloatArray binary search and Java's degree-to-radian conversion.
 */
package unnamed

fun binarySearchIndex(array: FloatArray, position: Float): Int =
    array.binarySearch(position)

fun toRadians(value: Double): Double =
    Math.toRadians(value)
