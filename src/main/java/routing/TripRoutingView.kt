/*
 * Queues the routing screen's calls through Moxy. For show and hide loading, only the latest call
 * of each is kept, and they are replayed in the order they were made, so a reattached view ends
 * shown or hidden as it last was. Errors, dialogs and trip openings run once and never repeat
 * after recreation.
 */
package routing

import com.dravavo.app.entity.event.Trip
import com.dravavo.app.entity.event.TripAccessMode
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/** The trip routing screen, as TripRoutingPresenter drives it. */
interface TripRoutingView : MvpView {
    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @OneExecution
    fun showErrorAndFinish(errorMessage: String)

    @OneExecution
    fun showNotFoundAndFinish()

    @OneExecution
    fun showRetryDialog(referenceCode: String)

    @OneExecution
    fun showConfirmDialog()

    @OneExecution
    fun openTripSummary(trip: Trip)

    @OneExecution
    fun openTripSummaryWithMode(trip: Trip, mode: TripAccessMode)

    @OneExecution
    fun showPastTripSummary(trip: Trip, mode: TripAccessMode)
}
