/*
 * Immutable model for a trip card: imageAttributes and title are required, and every other part is
 * optional, defaulting to null.
 */
package unnamed

data class TripCardData(
    val imageAttributes: ImageAttributes,
    val calloutCard: CalloutModel? = null,
    val title: String,
    val subtitle: String? = null,
    val companyName: String? = null,
    val body: String? = null,
    val primaryBadgeAttributes: BadgeRow? = null,
    val lobBadgeAttributes: BadgeRow? = null,
    val attentionBadgeAttributes: BadgeRow? = null,
    val actionButtonAttributes: ButtonState? = null
)
