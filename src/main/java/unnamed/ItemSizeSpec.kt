/*
 * Immutable value that pairs a size with a vertical alignment; animate still defaults to true but
 * is deprecated.
 */
package unnamed

@ImmutableValue
data class ItemSizeSpec(
    val size: SizeValue,
    val verticalAlign: VerticalAlignment = VerticalAlignment.Default,
    @Deprecated(message = "This parameter is not used anymore and will be removed in the future.")
    val animate: Boolean = true,
)
