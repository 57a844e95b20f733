/*
 * Declares the trip summary screen's commands as a Moxy view. Commands default to AddToEndSingle,
 * while the open and navigation commands are marked OneExecution.
 */
package unnamed

import app.core.data.trip.model.entity.types.AccessMode
import app.core.data.trip.model.entity.types.Trip
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
internal interface TripSummaryView : StateView {
    @OneExecution
    fun openTripInMode(trip: Trip, accessMode: AccessMode)
    @OneExecution
    fun openTrip(trip: Trip, accessMode: AccessMode)
    @OneExecution
    fun openUrl(url: String)
    /**
     * Not annotated, so this and the later show commands use the interface's AddToEndSingle
     * strategy.
     */
    fun showTripSummary(tripSummaryParams: TripSummaryParams)
    @OneExecution
    fun openTripSummary(tripSummaryParams: TripSummaryParams)
    fun showTripDetails(trip: Trip)
    fun showLoading()
}
