/*
 * Immutable description of a link: its text, size, icon and display flags.
 */
package unnamed

data class Link(
    val linkText: CharSequence,
    val linkSize: TextSize,
    val iconType: IconType,
    val isEnabled: Boolean = true,
    val isInverse: Boolean = false,
    val isInline: Boolean = false
)
