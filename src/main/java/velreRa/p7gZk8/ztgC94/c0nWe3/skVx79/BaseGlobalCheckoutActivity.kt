/*
 * Shared base for checkout screens that load web content and hand off to native trip screens.
 * cutbackPresenter decides which URLs are intercepted, and cutoverPresenter is built from a target
 * URL in the intent. The CheckoutNavigator and CheckoutRouter callbacks start a destination or go
 * home, and most then call finishAndClearChain. onWebContentLoadFailed only shows an error and
 * leaves the screen open. The injected NavigationInterceptor carries out routed results and home
 * navigation.
 */
package velreRa.p7gZk8.ztgC94.c0nWe3.skVx79

import android.content.Intent
import com.dravavo.app.R
import velreRa.p7gZk8.ztgC94.kaVtV8.CancelConfirmationActivity
import velreRa.p7gZk8.ztgC94.kaVtV8.ChangeConfirmationActivity
import velreRa.p7gZk8.ztgC94.lZWTX5.SearchFormActivity
import velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.TripSummaryActivity
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.ProductType
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.TravelerRole
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.cbTtd8.Trip
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.dravavo.app.common.interceptor.InterceptResult
import com.dravavo.app.common.interceptor.NavigationInterceptor
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import shield.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.CancelOutcome
import unnamed.CheckoutNavigator
import unnamed.CheckoutRouter
import unnamed.Inject

abstract class BaseGlobalCheckoutActivity : BaseCutoverActivity(), CheckoutNavigator, CheckoutRouter {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var cutbackPresenter: CheckoutCutbackPresenter

    @Inject
    lateinit var interceptor: NavigationInterceptor

    override fun isInterceptEnabled() = true

    /**
     * The Boolean from cutbackPresenter.interceptUrl is returned unchanged, so that presenter
     * alone decides whether a URL is taken over.
     */
    override fun handleUrl(url: String): Boolean = cutbackPresenter.interceptUrl(url)

    override fun handleRoute(route: InterceptResult) { interceptor.navigate(this, route) }

    override fun injectComponent(component: ActivityComponent) { component.inject(this) }

    override fun openTripSummary(trip: Trip, tripAccessMode: TravelerRole) {
        // Assigning flags replaces any flags the builder set. FLAG_ACTIVITY_CLEAR_TOP closes the
        // activities above an existing TripSummaryActivity in the task, so that activity ends up
        // on top.
        TripSummaryActivity.buildIntent(this, trip, tripAccessMode)
            .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
            .also { startActivity(it) }
        finishAndClearChain()
    }

    override fun openTripSummaryWithToast(trip: Trip, accessMode: TravelerRole) {
        TripSummaryActivity.forToast(this, trip, accessMode, getString(R.string.draft_item_deleted_toast))
            .also { startActivity(it) }
        finishAndClearChain()
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        TripRefreshSummaryActivity.createIntent(this, tripSummaryParams)
            .also { startActivity(it) }
        finishAndClearChain()
    }

    override fun openTripRefreshWithToast(tripId: String) {
        TripRefreshSummaryActivity.createIntentWithMessage(this, TripSummaryParams(tripId), getString(R.string.draft_item_deleted_toast))
            .also { startActivity(it) }
        finishAndClearChain()
    }

    override fun openTripEvent(tripEventType: ProductType, bookingReference: String, tripId: String, userId: Int, tripAccessMode: TravelerRole) {
        // Uses the same flag handling as openTripSummary, and the current session's user context
        // travels with the event details.
        TripSummaryActivity.forEvent(this, tripEventType, bookingReference, tripId, userId, tripAccessMode, session.userContext())
            .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
            .also { startActivity(it) }
        finishAndClearChain()
    }

    override fun openCancelConfirmation(tripEventType: ProductType?, bookingReference: String, tripId: String) {
        CancelConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId)
            .also { startActivity(it) }
        finishAndClearChain()
    }

    override fun openChangeConfirmation(tripEventType: ProductType?, bookingReference: String, tripId: String) {
        ChangeConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId)
            .also { startActivity(it) }
        finishAndClearChain()
    }

    override fun openSearchForm(searchFormTab: CancelOutcome) {
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings a running SearchFormActivity forward instead of
        // creating a second one. The assignment also drops any other flags the builder set.
        SearchFormActivity.createIntentWithMeeting(this, searchFormTab)
            .apply { flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT }
            .also { startActivity(it) }
        finishAndClearChain()
    }

    override fun onDraftTripDeleted() {
        val text = getString(R.string.draft_trip_deleted_toast)
        // The interceptor carries the message to the home screen before this chain is finished.
        interceptor.openHomeWithMessage(this, text)
        finishAndClearChain()
    }

    override fun onWebContentLoadFailed() {
        val text = getString(R.string.general_msg_failToLoadWebContent)
        // Unlike the navigation callbacks, this keeps the activity open and only shows the
        // message.
        showError(text)
    }

    override fun onCutoverRequested(authToken: String, cutoverUrl: String) =
        loadUrl(cutoverUrl, null, authHeaders(authToken))

    override fun onNavigateBack() { interceptor.openHome(this); finishAndClearChain() }

    @ProvidePresenter
    open fun createCutoverPresenter(): CutoverPresenter {
        val targetUrl = intent.getStringExtra(StringDecoder.decode("q6RUS"))
        return CutoverPresenter(targetUrl)
    }

}
