/*
 * Declares the commands the presenter sends to an alerts tab through Moxy's view state. By default
 * each command uses AddToEndSingleStrategy, so the last call of each (list, empty state, refresh,
 * subtitle, error) is kept and replayed to a recreated view. The navigation, tracking and dialog
 * commands are marked OneExecutionStateStrategy. They reach only the view attached at that moment
 * and are not replayed after recreation, so a tapped alert never opens its screen twice.
 */
package alertlist

import android.net.Uri
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.event.Trip
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.ErrorState

/**
 * A tab of the alerts screen (AlertListFragment): its list, refresh and last update, and where a
 * tapped alert leads.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AlertListView : MvpView {
    fun showMessages(items: List<NotificationMessage>)
    fun showEmptyState()
    fun showLoadingIndicatorIfHidden()
    fun setRefreshing(isRefreshing: Boolean)
    fun showSubtitle(subtitle: String)
    fun hideError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onMessageSelected(message: NotificationMessage)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTripSummary(trip: Trip)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun trackNotificationClick(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openUri(uri: Uri)

    /**
     * link is required, while message may be null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openExternalLink(message: String?, link: String)

    /**
     * Only the title and the positive button are required; message, the negative button and uri
     * may be null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDialog(title: String, message: String?, btnPositive: String, btnNegative: String?, uri: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTripSummaryWithAction(trip: Trip, trackingUrl: String?, trackingText: String, title: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTripSummaryForTraveler()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openHome(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun loadTrip(tripId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openTripDetails(params: ErrorState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAdvisory(params: ErrorState, action: String, source: String)

    /**
     * checkInUrl and action are required; the flight fields may be null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCheckIn(checkInUrl: String, action: String, airline: String?, flightNumber: String?, departureTime: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCallAirline(airline: String?, flightNumber: String?, departureTime: String?, tripId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCheckInUnavailable(airline: String?, flightNumber: String?)
}
