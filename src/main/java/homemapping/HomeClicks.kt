/*
 * Click handlers for the home's cards and buttons. Each is an object implementing () -> Unit, so
 * it can be passed wherever an onClick is expected. Each one pulls the action out of its server
 * fragment and hands it to its callback. Where a chain of nullable fields ends in null, the tap
 * does nothing.
 */
package homemapping

import com.dravavo.apollographql.WhatsNextQuery
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiHomeAction
import com.dravavo.apollographql.fragment.ApiRecentTrips
import com.dravavo.apollographql.fragment.ApiShoppingButtons
import com.dravavo.apollographql.fragment.ApiSlimCard
import com.dravavo.apollographql.fragment.ApiTripAction
import com.dravavo.apollographql.fragment.ApiTripSecondaryButton

/** A tap on the next trip's card: its action, where it has one. */
class NextTripClick(private val card: ApiSlimCard, private val onAction: (ApiAction) -> Unit) : () -> Unit {
    override fun invoke() {
        // Both action and apiAction may be null, and let calls onAction only with a non-null
        // action.
        card.action?.apiAction?.let(onAction)
    }
}

/** A tap on another coming trip's card. */
class OtherTripClick(private val item: WhatsNextQuery.OtherTripItem, private val onAction: (ApiAction) -> Unit) : () -> Unit {
    override fun invoke() {
        // Same chain as the next trip, reached through the item's slim card.
        item.apiSlimCard.action?.apiAction?.let(onAction)
    }
}

/** A tap on a recent trip's card: the trip's action. */
class RecentTripClick(private val onTripAction: (ApiTripAction) -> Unit, private val card: ApiRecentTrips.TripCard) : () -> Unit {
    override fun invoke() {
        // Recent trips carry trip actions, so they go to onTripAction rather than onAction.
        card.apiTripSlimCard.action?.apiTripAction?.let(onTripAction)
    }
}

/** A tap on the recent trips' button. */
class RecentTripsButtonClick(
    private val onTripAction: (ApiTripAction) -> Unit,
    private val button: ApiTripSecondaryButton
) : () -> Unit {
    override fun invoke() {
        button.action?.apiTripAction?.let(onTripAction)
    }
}

/** A tap on a search button: its home action. */
class ShoppingButtonClick(
    private val onAction: (ApiHomeAction) -> Unit,
    private val button: ApiShoppingButtons.Button
) : () -> Unit {
    override fun invoke() {
        // There are no null checks here because the button's action chain is non-null in the
        // fragment types, so every tap calls onAction.
        onAction(button.apiHomeSecondaryButton.action.apiHomeAction)
    }
}
