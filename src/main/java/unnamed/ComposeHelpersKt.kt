/*
 * Splits the height difference between a text line and an icon into top or bottom padding, clamped
 * at zero.
 */
package unnamed

inline fun topPaddingFor(lineHeight: Float, iconSize: Float): Float {
        return maxOf((lineHeight / 2f) - (iconSize / 2f), 0f)
}

inline fun bottomPaddingFor(lineHeight: Float, iconSize: Float): Float {
        return maxOf((iconSize / 2f) - (lineHeight / 2f), 0f)
}
