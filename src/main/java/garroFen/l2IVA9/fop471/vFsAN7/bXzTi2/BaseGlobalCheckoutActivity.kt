/*
 * Hosts a web-based checkout screen and turns view callbacks into navigation between screens. The
 * cutover presenter is built from a string extra on the launching intent, and openCutover loads
 * the page it chooses with auth headers made from the token. The cutback presenter decides for
 * each URL the web view reports whether that URL is overridden. Almost every exit route starts the
 * next activity and then calls finishScreen, so this screen closes after it hands off.
 */
package garroFen.l2IVA9.fop471.vFsAN7.bXzTi2

import android.content.Intent

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.InterceptorRoute
import com.dravavo.app.common.interceptor.InterceptorRouter
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import util.strings.StringDecoder

import garroFen.l2IVA9.fop471.cgCdy2.CancelConfirmationActivity
import garroFen.l2IVA9.fop471.cgCdy2.ChangeConfirmationActivity
import garroFen.l2IVA9.fop471.crBRq8.eZP2g5.TripSummaryActivity
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.AccessMode
import travel.booking.app.trips.data.remote.model.Trip
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.TripEventType
import travel.booking.app.search.SearchFormActivity

import unnamed.ActivityComponent
import unnamed.BaseWebActivity
import unnamed.CutoverView
import unnamed.SearchFormTab
import unnamed.hu1

abstract class BaseGlobalCheckoutActivity : BaseWebActivity(), CutoverView, CheckoutContract {

    /**
     * Set by component.inject in inject; because it is lateinit, any route used before injection
     * throws.
     */
    @hu1 lateinit var router: InterceptorRouter

    @InjectPresenter lateinit var cutbackPresenter: CheckoutCutbackPresenter
    @InjectPresenter lateinit var cutoverPresenter: CutoverPresenter

    override fun navigate(route: InterceptorRoute) = router.navigate(this, route)
    /**
     * Home opens first and the screen finishes after, so back does not return to checkout.
     */
    override fun navigateHome() { router.openHome(this); finishScreen() }
    override fun onDraftTripDeleted() { router.openHomeWithMessage(this, getString(R.string.draft_trip_deleted_toast)); finishScreen() }
    override fun openSearchForm(searchFormTab: SearchFormTab) {
        startActivity(SearchFormActivity.newIntent(this, searchFormTab)
            .apply {
                // REORDER_TO_FRONT brings an existing search form instance forward instead of
                // stacking a new one.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            }
        )
        finishScreen()
    }
    override fun openCutover(authToken: String, cutoverUrl: String) {
        // The second argument is null; the token reaches the page only through the headers from
        // authHeaders.
        loadWebUrl(cutoverUrl, null, authHeaders(authToken))
    }
    override fun showCancelConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(CancelConfirmationActivity.newIntent(this, tripEventType, bookingReference, tripId))
        finishScreen()
    }
    override fun showChangeConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(ChangeConfirmationActivity.newIntent(this, tripEventType, bookingReference, tripId))
        finishScreen()
    }
    override fun showTripAfterItemDeleted(trip: Trip, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.newIntentWithMessage(this, trip, accessMode, getString(R.string.draft_item_deleted_toast)))
        finishScreen()
    }
    override fun openRefreshedTripSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.newIntent(this, tripSummaryParams))
        finishScreen()
    }
    override fun openTripSummary(trip: Trip, tripAccessMode: AccessMode) {
        // CLEAR_TOP removes activities above an existing trip summary in the task, so the user
        // does not end up with a stack of summaries.
        startActivity(TripSummaryActivity.newIntent(this, trip, tripAccessMode).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
        finishScreen()
    }
    override fun shouldOverrideUrl(url: String): Boolean {
        // The cutback presenter's handleUrl alone decides whether the URL is overridden.
        return cutbackPresenter.handleUrl(url)
    }
    override fun showRefreshedTripAfterItemDeleted(tripId: String) {
        // Only the trip id is known here, so the summary params are built from it alone and the
        // deleted-item toast is added.
        startActivity(TripRefreshSummaryActivity.newIntentWithMessage(this, TripSummaryParams(tripId), getString(R.string.draft_item_deleted_toast)))
        finishScreen()
    }
    override fun openTripSummaryForEvent(tripEventType: TripEventType, bookingReference: String, tripId: String, userId: Int, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.newTripEventIntent(this, tripEventType, bookingReference, tripId, userId, accessMode, settings.summaryOption()).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
        finishScreen()
    }

    override fun showCutoverError() {
        showError(getString(R.string.general_msg_failToLoadWebContent))
    }

    override fun isInjectionEnabled() = true

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    @ProvidePresenter
    open fun provideCutoverPresenter(): CutoverPresenter {
        // Moxy calls this to build the presenter; the extra may be missing, and a null URL makes
        // the presenter show the cutover error on first attach.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("iirZ")))
    }
}
