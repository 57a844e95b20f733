/*
 * Declares the trip screens a presenter can show through the view-state layer. Commands marked
 * OneExecution are not kept for replay. Unmarked ones, such as showConfirmation and
 * showBookingReference, follow the DefaultStateStrategy set on the interface.
 */
package unnamed

import app.trips.data.remote.api.model.trip.AccessMode
import app.trips.data.remote.api.model.trip.Trip
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import moxy.viewstate.strategy.alias.OneExecution
import mvp.BaseView
import mvp.viewstate.strategy.DefaultStateStrategy
import mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(DefaultStateStrategy::class)
interface TripView : BaseView {
    @OneExecution
    fun showLoading()

    @OneExecution
    fun showSearchForm(searchFormTab: SearchType)

    fun showConfirmation(confirmationScreenAttributes: ConfirmationData)

    @OneExecution
    fun showTripAccess(trip: Trip, accessMode: AccessMode)

    fun showBookingReference(bookingReference: String)

    @OneExecution
    fun showTripSummary(tripSummaryParams: TripSummaryParams)
}
