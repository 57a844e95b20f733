package unnamed

/**
 * Data class representing the content of a card.
 */
data class CardContent(
    val cardIcon: Int?,
    val cardText: String
)
