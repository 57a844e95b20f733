/*
 * A no-argument click callback that passes the card's link action, or null when the action is
 * absent, to handleApiLinkAction.
 */
package garroFen.l2IVA9.fop471.un1ZE0

import com.dravavo.apollographql.fragment.ApiTripCard

class TripCardActionHandler(
    private val activity: HomeActivity,
    private val card: ApiTripCard
) : () -> Unit {
    override fun invoke() {
        HomeActivity.cardRouter(activity).apply {
            handleApiLinkAction(card.cardAction?.apiLinkAction)
        }
    }
}
