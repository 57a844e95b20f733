/*
 * Base for checkout screens that load a web cutover page and leave checkout when the flow routes
 * elsewhere. Moxy builds cutoverPresenter through createCutoverPresenter from an intent extra.
 * That presenter fetches an auth token and calls back openCutover, which loads the page with the
 * protected token. Web URL loads go to cutbackPresenter.handleDeepLink, and its navigation
 * callbacks land in the open and show methods here. Most of those start a target activity and then
 * call finishCheckout, so checkout does not stay on the back stack. The navigator is injected by
 * injectComponent, which must run before any callback that uses it.
 */
package client.mobile.app.web.checkout

import android.content.Intent
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.InterceptorEvent
import com.dravavo.app.common.interceptor.Navigator
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import util.strings.StringDecoder
import miriNor.op9R06.wPcVo0.by4Vs3.CancelConfirmationActivity
import miriNor.op9R06.wPcVo0.by4Vs3.ChangeConfirmationActivity
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.AccessMode
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.Trip
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import miriNor.op9R06.wPcVo0.icf6n8.k63SE3.TripSummaryActivity
import miriNor.op9R06.wPcVo0.snqWX4.SearchFormActivity
import unnamed.ActivityComponent
import unnamed.CheckoutCutbackView
import unnamed.CutoverView
import unnamed.Inject
import unnamed.SearchFormTab

abstract class BaseGlobalCheckoutActivity : CutoverActivity(), CutoverView, CheckoutCutbackView {

    @Inject
    lateinit var navigator: Navigator

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var cutbackPresenter: CheckoutCutbackPresenter

    override fun openHome() {
        navigator.navigateHome(this)
        finishCheckout()
    }

    override fun openSearchForm(searchFormTab: SearchFormTab) {
        // REORDER_TO_FRONT brings an existing search form instance forward instead of stacking a
        // second one.
        startActivity(SearchFormActivity.intentBuilder.createIntent(this, searchFormTab).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
        finishCheckout()
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.factory.createIntent(this, tripSummaryParams))
        finishCheckout()
    }

    override fun openTripSummary(trip: Trip, tripAccessMode: AccessMode) {
        // CLEAR_TOP removes activities above an existing trip summary in the task, so returning
        // lands on that summary rather than a duplicate.
        startActivity(TripSummaryActivity.factory.createIntentWithDefaults(this, trip, tripAccessMode).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        finishCheckout()
    }

    override fun showTripSummary(trip: Trip, accessMode: AccessMode) {
        // The toast intent carries the deleted-draft message for the destination screen to show on
        // arrival.
        startActivity(TripSummaryActivity.factory.createToastIntent(this, trip, accessMode, getString(R.string.draft_item_deleted_toast)))
        finishCheckout()
    }

    override fun showTripRefreshSummary(tripId: String) {
        startActivity(TripRefreshSummaryActivity.factory.createToastIntent(this, TripSummaryParams(tripId), getString(R.string.draft_item_deleted_toast)))
        finishCheckout()
    }

    override fun openTripSummaryEvent(tripEventType: TripEventType, bookingReference: String, tripId: String, userId: Int, accessMode: AccessMode) {
        startActivity(TripSummaryActivity.factory.createEventIntent(this, tripEventType, bookingReference, tripId, userId, accessMode, userSession.summaryOptions()).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        finishCheckout()
    }

    override fun openChangeConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(ChangeConfirmationActivity.Companion.createIntent(this, tripEventType, bookingReference, tripId))
        finishCheckout()
    }

    override fun openCancelConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(CancelConfirmationActivity.FACTORY.createIntent(this, tripEventType, bookingReference, tripId))
        finishCheckout()
    }

    override fun allowBackNavigation() = true

    override fun injectComponent(component: ActivityComponent) {
        // This fills the lateinit navigator; calling any navigation callback before it throws
        // UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun showWebContentError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent))
    }

    @ProvidePresenter
    open fun createCutoverPresenter(): CutoverPresenter = CutoverPresenter(intent.getStringExtra(StringDecoder.decode("EEQ")))

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // The raw token is passed through protectToken before loadUrl; the middle argument is
        // null.
        loadUrl(cutoverUrl, null, protectToken(authToken))
    }

    override fun navigate(route: InterceptorEvent) {
        navigator.navigate(this, route)
    }

    override fun showDeletedTripToast() {
        // The toast is shown through the navigator before checkout closes, so no new activity is
        // started.
        navigator.showToast(this, getString(R.string.draft_trip_deleted_toast))
        finishCheckout()
    }

    /**
     * Each URL the web content tries to load goes to the cutback presenter's deep link handling,
     * and its Boolean result is returned unchanged.
     */
    override fun handleUrlLoading(url: String): Boolean = cutbackPresenter.handleDeepLink(url)
}
