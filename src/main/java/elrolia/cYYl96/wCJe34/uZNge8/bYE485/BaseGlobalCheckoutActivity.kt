package elrolia.cYYl96.wCJe34.uZNge8.bYE485

import android.content.Intent
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.common.interceptor.LinkResult
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import text.codec.StringDecoder
import elrolia.cYYl96.wCJe34.aiEcd6.CancelConfirmationActivity
import elrolia.cYYl96.wCJe34.aiEcd6.ChangeConfirmationActivity
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.AccessMode
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.Trip
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.TripEventType
import elrolia.cYYl96.wCJe34.kMej00.fW13w6.TripSummaryActivity
import unnamed.ActivityComponent
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import unnamed.CutoverView
import unnamed.Inject
import unnamed.SearchFormTab

/**
 * Base for checkout screens, which act as both cutover and cutback views; every navigation method
 * here starts its target and then finishes this screen.
 */
abstract class BaseGlobalCheckoutActivity : BaseActivity2(), CutoverView, CheckoutCutbackView {

    @InjectPresenter lateinit var cutoverPresenter: CutoverPresenter
    @InjectPresenter lateinit var cutbackPresenter: CheckoutCutbackPresenter
    @Inject lateinit var interceptor: DeepLinkInterceptor

    /**
     * Always true, so back presses are passed on to this screen's own handling.
     */
    override val shouldHandleBack: Boolean
        get() = true

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun handleRoute(route: LinkResult) {
        interceptor.handleLinkResult(this, route)
    }

    /**
     * The cutback presenter decides whether a URL is an action URL; its result is returned
     * unchanged.
     */
    override fun handleUrl(url: String): Boolean = cutbackPresenter.handleActionUrl(url)

    override fun showDraftTripDeleted() {
        interceptor.showToast(this, getString(R.string.draft_trip_deleted_toast))
        finishWithTransition()
    }

    override fun onCancelTripDraft() {
        interceptor.cancelDraft(this)
        finishWithTransition()
    }

    override fun showWebContentError() {
        showError(getString(R.string.general_msg_failToLoadWebContent))
    }

    open override fun openCancelConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(CancelConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        finishWithTransition()
    }

    open override fun openChangeConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(ChangeConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        finishWithTransition()
    }

    open override fun openCutover(authToken: String, cutoverUrl: String) {
        openWebView(cutoverUrl, null, toAuthHeaders(authToken))
    }

    open override fun openTripSummary(trip: Trip, tripAccessMode: AccessMode) {
        val intent = TripSummaryActivity.createSummaryIntent(this, trip, tripAccessMode)
        // CLEAR_TOP removes any screens above an existing trip summary, so the checkout flow is
        // not left on the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finishWithTransition()
    }

    open override fun openTripSummaryWithToast(trip: Trip, accessMode: AccessMode) {
        val message = getString(R.string.draft_item_deleted_toast)
        startActivity(TripSummaryActivity.createToastIntent(this, trip, accessMode, message))
        finishWithTransition()
    }

    open override fun openTripSummaryForUser(tripEventType: TripEventType, bookingReference: String, tripId: String, userId: Int, accessMode: AccessMode) {
        // The feature flag is read once, when the intent is built.
        var intent = TripSummaryActivity.createEventIntent(this, tripEventType, bookingReference, tripId, userId, accessMode, FeatureDefaults.isEnabled())
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finishWithTransition()
    }

    open override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        finishWithTransition()
    }

    open override fun openTripRefreshSummaryById(tripId: String) {
        // The summary is opened by trip ID alone, with the draft-item-deleted message passed along
        // for display.
        startActivity(TripRefreshSummaryActivity.createIntentWithMessage(this, TripSummaryParams(tripId), getString(R.string.draft_item_deleted_toast)))
        finishWithTransition()
    }

    open override fun openSearchForm(searchFormTab: SearchFormTab) {
        val intent = SearchFormActivity.IntentBuilder.buildIntentWithMeetingAndTrip(this, searchFormTab)
        // REORDER_TO_FRONT brings an existing search form forward instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        finishWithTransition()
    }

    @ProvidePresenter
    open fun createCutoverPresenter(): CutoverPresenter {
        // The URL is read from the launching intent; a missing extra gives null, which the
        // presenter treats as a case for the fallback error.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("33NDX")))
    }
}
