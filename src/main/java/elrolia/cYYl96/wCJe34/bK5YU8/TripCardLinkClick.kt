/*
 * Opens a trip card's link action through the home activity's link navigator; a missing cardAction
 * passes null.
 */
package elrolia.cYYl96.wCJe34.bK5YU8

import com.dravavo.apollographql.fragment.ApiTripCard

class TripCardLinkClick(
    private val activity: HomeActivity,
    private val card: ApiTripCard
) : Function0<Unit> {
    override operator fun invoke() {
        HomeActivity.linkNavigator(activity)
            .openLink(card.cardAction?.apiLinkAction)
    }
}
