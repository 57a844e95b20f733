/*
 * Moxy view for the check-out cut-back: every command uses OneExecutionStateStrategy, so a command
 * sent while no view is attached waits and then runs once on the next attached view, and none is
 * replayed afterwards. A navigation, such as opening a confirmation or the trip summary, therefore
 * does not repeat after recreation.
 */
package elrolia.cYYl96.wCJe34.uZNge8.bYE485

import com.dravavo.app.common.interceptor.LinkResult
import com.dravavo.app.entity.event.Trip
import com.dravavo.app.entity.event.TripAccessMode
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.dravavo.common.model.TripEventType
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import unnamed.SearchFormTab

/**
 * The check-out page as its cut-back presenter sees it: where the end of a booking, a cancel or a
 * change on the page leads (a confirmation, the trip's summary, the search form, a link).
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface CheckoutCutbackView : MvpView {
    fun showLoading()

    fun hideLoading()

    fun handleRoute(route: LinkResult)

    /**
     * This openUrl carries no address, while the other overload takes one; Moxy treats them as
     * separate commands.
     */
    fun openUrl()

    fun openUrl(url: String)

    fun openBookingConfirmation(bookingReference: String, tripId: String)

    fun openCancelConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String)

    fun openChangeConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String)

    fun openProductDetails(productType: TripEventType?, bookingReference: String, tripId: String)

    fun openProductAction(productType: TripEventType?, bookingReference: String, tripId: String)

    fun openTripSummary(trip: Trip, tripAccessMode: TripAccessMode)

    fun openTripSummaryWithToast(trip: Trip, accessMode: TripAccessMode)

    /**
     * The only trip-summary command that names the trip's user by userId, and it needs a non-null
     * event type.
     */
    fun openTripSummaryForUser(tripEventType: TripEventType, bookingReference: String, tripId: String, userId: Int, accessMode: TripAccessMode)

    fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams)

    fun openTripRefreshSummaryById(tripId: String)

    fun openSearchForm(searchFormTab: SearchFormTab)

    fun showDraftTripDeleted()

    fun onCancelTripDraft()

    fun showTripNotFound()

    fun showError()
}
