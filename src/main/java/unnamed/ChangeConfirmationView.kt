/*
 * Declares the commands that a changed booking's confirmation presenter sends its screen: the
 * content and booking reference to show, and where the buttons lead next.
 */
package unnamed

import com.dravavo.app.entity.event.Trip
import com.dravavo.app.entity.event.TripAccessMode
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The confirmation of a changed booking: what it shows and where its buttons go. */
interface ChangeConfirmationView : MvpView {
    /**
     * AddToEndSingle keeps only the last call of each of these two in the Moxy view state, so a
     * recreated screen shows the content and the reference again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showConfirmation(confirmationScreenAttributes: ConfirmationContent)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showBookingReference(bookingReference: String)

    /**
     * OneExecution runs each navigation once only, so a view that attaches again does not repeat a
     * move to another screen or close the flow twice.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToSearchForChange()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToSearchForNewTrip()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTripSummary(tripSummaryParams: TripSummaryParams)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTripDetails(trip: Trip, accessMode: TripAccessMode)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeFlow()
}
