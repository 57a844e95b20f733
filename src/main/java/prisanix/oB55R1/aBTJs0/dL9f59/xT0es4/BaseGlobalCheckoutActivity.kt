/*
 * Hosts a web cutover page and turns the presenters' callbacks into screen changes. The cutover
 * presenter is built from a string extra in the launching intent and answers with openCutover,
 * which loads the URL with auth headers. Links the page tries to open are passed to the cutback
 * presenter, and its choices come back as calls such as showTripSummary or openSearchForm. Most of
 * these calls start another activity and then call closeScreen.
 */
package prisanix.oB55R1.aBTJs0.dL9f59.xT0es4

import android.content.Intent

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.ActivityInterceptor
import com.dravavo.app.common.interceptor.UrlNavigator
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import prisanix.oB55R1.aBTJs0.lQCTq3.CancelConfirmationActivity
import prisanix.oB55R1.aBTJs0.lQCTq3.ChangeConfirmationActivity
import prisanix.oB55R1.aBTJs0.gef053.SearchFormActivity
import app.trips.model.booking.Trip
import app.trips.model.booking.TripEventType
import app.trips.model.booking.TripRole
import prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.TripSummaryActivity

import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter

import text.codec.StringDecoder

import unnamed.ActivityComponent
import unnamed.CheckoutCutbackView
import unnamed.CutoverView
import unnamed.SearchFormTab
import unnamed.rE2

abstract class BaseGlobalCheckoutActivity : CutoverActivity(), CutoverView, CheckoutCutbackView {
    @rE2
    lateinit var interceptor: UrlNavigator
    @InjectPresenter
    lateinit var cutbackPresenter: CheckoutCutbackPresenter
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    /**
     * The route goes to the injected UrlNavigator, with this activity as the context.
     */
    override fun navigateRoute(route: ActivityInterceptor) {
        interceptor.navigate(this, route)
    }

    override fun openSearchForm(searchFormTab: SearchFormTab) {
        val intent: Intent = SearchFormActivity.factory.buildIntent(this, searchFormTab)
        // REORDER_TO_FRONT moves a search form that is already in the task to the front instead of
        // starting a second copy.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        closeScreen()
    }

    override fun resumeFlow() {
        interceptor.navigateHome(this)
        closeScreen()
    }

    override fun showCancelConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(CancelConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        closeScreen()
    }

    override fun showChangeConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(ChangeConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        closeScreen()
    }

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // A missing extra gives null here, and CutoverPresenter then reports a web content error
        // instead of loading anything.
        return CutoverPresenter(getIntent().getStringExtra(StringDecoder.decode("mK5G")))
    }

    override fun allowsNavigation(): Boolean {
        return true
    }

    /**
     * The token does not go in the URL; authHeaders turns it into request headers.
     */
    override fun openCutover(authToken: String, cutoverUrl: String) {
        loadUrl(cutoverUrl, null, authHeaders(authToken))
    }

    override fun showDraftTripDeleted() {
        val navigator: UrlNavigator = interceptor
        var s = getString(R.string.draft_trip_deleted_toast)
        navigator.navigateHomeWithMessage(this, s)
        closeScreen()
    }

    override fun showTripDeletedSummary(trip: Trip, accessMode: TripRole) {
        var summaryActivityFactory: TripSummaryActivity.TripSummaryActivityFactory = TripSummaryActivity.factory
        var string: String = getString(R.string.draft_item_deleted_toast)
        startActivity(summaryActivityFactory.createToastIntent(this, trip, accessMode, string))
        closeScreen()
    }

    override fun showTripSummary(tripEventType: TripEventType, bookingReference: String, tripId: String, userId: Int, accessMode: TripRole) {
        val intent: Intent = TripSummaryActivity.factory.createEventIntent(this, tripEventType, bookingReference, tripId, userId, accessMode, session.summarySource())
        // CLEAR_TOP returns to a summary activity already in the task and closes every activity
        // above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        closeScreen()
    }

    override fun showWebContentError() {
        // CutoverPresenter sends every failed or skipped load here, so the user sees an error
        // message and stays on this screen.
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent))
    }

    override fun openRefreshedSummary(summaryParams: TripSummaryParams) {
        var refreshSummaryFactory: TripRefreshSummaryActivity.TripRefreshSummaryActivityFactory = TripRefreshSummaryActivity.factory
        startActivity(refreshSummaryFactory.createIntent(this, summaryParams))
        closeScreen()
    }

    override fun showRefreshedTripSummary(tripId: String) {
        var refreshSummaryFactory: TripRefreshSummaryActivity.TripRefreshSummaryActivityFactory = TripRefreshSummaryActivity.factory
        // Only the trip id is wrapped in the params, and it is shown with the same deleted-item
        // toast text as showTripDeletedSummary.
        startActivity(refreshSummaryFactory.createToastIntent(this, TripSummaryParams(tripId), getString(R.string.draft_item_deleted_toast)))
        closeScreen()
    }

    override fun openTripSummary(trip: Trip, tripAccessMode: TripRole) {
        val intent: Intent = TripSummaryActivity.factory.createToastIntent(this, trip, tripAccessMode)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        closeScreen()
    }

    /**
     * The cutback presenter decides whether the URL is one of its deep links, and its answer is
     * returned unchanged.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        return cutbackPresenter.handleDeepLink(url)
    }

    /**
     * Injection fills the lateinit interceptor field, so it must run before any navigation method,
     * or the first access throws.
     */
    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }
}
