/*
 * Immutable trip summary row; only title, leadingIcon and value have no defaults.
 */
package unnamed

data class TripSummaryItem(
    val title: String,
    val payment: String? = null,
    val tripName: String? = null,
    @DrawableRes val leadingIcon: Int?,
    val badgeAttributes: BadgeState? = null,
    val value: String,
    val date: String? = null,
    val policyIcon: Int? = null,
)
