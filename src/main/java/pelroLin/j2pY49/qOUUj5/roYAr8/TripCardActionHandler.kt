package pelroLin.j2pY49.qOUUj5.roYAr8

import com.dravavo.apollographql.fragment.ApiTripCard

/**
 * Creates a [TripCardActionHandler] instance.
 * @param activity the instance of [HomeActivity].
 * @param card the trip card info [ApiTripCard].
 */
class TripCardActionHandler(
    private val activity: HomeActivity,
    private val card: ApiTripCard
) : () -> Unit {

    /**
     * Handles actions on trip cards.
     */
    override fun invoke() {
        // When the card has no action or no link action, null is passed on and the handler decides
        // what happens.
        activity.linkActionHandler().handleAction(card.cardAction?.apiLinkAction)
    }
}
