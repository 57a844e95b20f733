/*
 * Commands for the cancellation confirmation screen. Its content and itinerary number are kept and
 * replayed to a re-attached view. Navigation to the search form, trip summary or trip details, and
 * the cancel click, run once, so rotating the screen doesn't repeat them.
 */
package unnamed

import com.dravavo.app.entity.event.Trip
import com.dravavo.app.entity.event.TripAccessMode
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The confirmation of a cancelled booking: what it shows and where its buttons go. */
interface CancelConfirmationView : MvpView {
    /**
     * AddToEndSingle keeps only this method's latest call, so new content replaces the old on
     * replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showConfirmationScreen(confirmationScreenAttributes: ConfirmationContent)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showItineraryNumber(bookingReference: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSearchForm(searchFormTab: SearchFormTab)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTripSummary(tripSummaryParams: TripSummaryParams)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTripDetails(trip: Trip, accessMode: TripAccessMode)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onCancelClicked()
}
