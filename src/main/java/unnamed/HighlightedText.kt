package unnamed

/**
 * A text value paired with its [TrackedItem] range.
 */
data class HighlightedText(
    val value: String,
    val range: TrackedItem,
)
