/*
 * Sealed size: either one Fixed float, defaulting to 1, or a height and width pair of Lengths.
 */
package unnamed

sealed class Dimension {
    data class Fixed(val value: Float = 1f) : Dimension()
    data class Size(val height: Length, val width: Length) : Dimension()
}
