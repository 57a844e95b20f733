/*
 * Hosts the checkout web flow and turns presenter callbacks into navigation to other screens. Web
 * content is loaded through loadUrl with headers built from an auth token, and deep links go to
 * cutbackPresenter. Route navigation and interception go through the injected interceptor, which
 * exists only after injectComponent has run. Most navigation callbacks start the target activity
 * first and then call closeScreen, so the new screen is launched before this one is closed.
 */
package com.client.app.ui.cutover

import android.content.Intent
import com.dravavo.app.R
import app.trips.model.AccessMode
import app.trips.model.Trip
import app.trips.model.TripEventType
import com.dravavo.app.common.interceptor.Route
import com.dravavo.app.common.interceptor.RouteInterceptor
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import renvoRix.j40Dc9.kbeXT6.cgN2Z1.SearchFormActivity
import renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.TripSummaryActivity
import renvoRix.j40Dc9.kbeXT6.uooYc6.CancelConfirmationActivity
import renvoRix.j40Dc9.kbeXT6.uooYc6.ChangeConfirmationActivity
import runtime.strings.StringDecoder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityComponent
import unnamed.CutoverView
import unnamed.Inject
import unnamed.SearchTab
import unnamed.TripNavigationView

/**
 * Base activity for the global checkout flow.
 */
abstract class BaseGlobalCheckoutActivity : CutoverActivity(), CutoverView, TripNavigationView {

    /**
     * Assigned by component.inject in injectComponent; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var interceptor: RouteInterceptor

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var cutbackPresenter: CheckoutCutbackPresenter

    override fun isCheckoutEnabled() = true

    /**
     * Expression body, so whatever handleDeepLinkUrl returns is the result of this override.
     */
    override fun handleCutbackUrl(url: String) = cutbackPresenter.handleDeepLinkUrl(url)

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // The token only reaches loadUrl through the headers built by buildAuthHeaders; the second
        // argument is passed as null.
        loadUrl(cutoverUrl, null, buildAuthHeaders(authToken))
    }

    override fun navigateToRoute(route: Route) {
        interceptor.navigate(this, route)
    }

    override fun runInterceptor() {
        // The interceptor receives this activity while it is still open, and only afterwards is
        // the screen closed.
        interceptor.intercept(this)
        closeScreen()
    }

    override fun openSearchForm(searchFormTab: SearchTab) {
        val intent = SearchFormActivity.createIntentWithMeetingAndTrip(this, searchFormTab)
        // Assigning flags replaces any flags set by createIntentWithMeetingAndTrip. If an instance
        // of the search form is already in the task, REORDER_TO_FRONT brings it forward instead of
        // stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        closeScreen()
    }

    @ProvidePresenter
    open fun provideCutoverPresenter(): CutoverPresenter {
        // getStringExtra returns null when the extra is absent, so the presenter can be built with
        // a null value.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("xxu")))
    }

    override fun showTripDeletedMessage() {
        val tripRemovedMsg = getString(R.string.draft_trip_deleted_toast)
        // The deleted-draft text goes to the interceptor as the message, and this screen closes
        // after that.
        interceptor.interceptWithMessage(this, tripRemovedMsg)
        closeScreen()
    }

    override fun showWebContentError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent))
    }

    override fun openCancelConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(CancelConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        closeScreen()
    }

    override fun openChangeConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(ChangeConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        closeScreen()
    }

    override fun openTripRefreshById(tripId: String) {
        val tripRefreshLauncher = TripRefreshSummaryActivity.LAUNCHER
        val tripSummaryParams = TripSummaryParams(tripId)
        // The message is carried inside the launched intent rather than shown here, because this
        // screen closes right after starting it.
        val tripRemovedMsg = getString(R.string.draft_item_deleted_toast)
        startActivity(tripRefreshLauncher.createToastIntent(this, tripSummaryParams, tripRemovedMsg))
        closeScreen()
    }

    override fun openTripEvent(
        tripEventType: TripEventType,
        bookingReference: String,
        tripId: String,
        userId: Int,
        accessMode: AccessMode
    ) {
        // dateHelper.today() is read at launch time, so the event intent holds the date from the
        // moment of this call.
        val tripSummaryIntent = TripSummaryActivity.LAUNCHER.createEventIntent(
            this, tripEventType, bookingReference, tripId, userId, accessMode, dateHelper.today()
        )
        // CLEAR_TOP removes activities above an existing trip summary in the task. Assigning the
        // flags overwrites any flags the launcher set.
        tripSummaryIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(tripSummaryIntent)
        closeScreen()
    }

    override fun openTripSummary(trip: Trip, accessMode: AccessMode) {
        val tripSummaryLauncher = TripSummaryActivity.LAUNCHER
        val tripRemovedMsg = getString(R.string.draft_item_deleted_toast)
        // Unlike openTripSummaryWithMode, no flags are set here, and the intent also carries the
        // deleted-item toast text.
        startActivity(
                tripSummaryLauncher.createToastIntent(this, trip, accessMode, tripRemovedMsg)
        )
        closeScreen()
    }

    override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
        val tripRefreshLauncher = TripRefreshSummaryActivity.LAUNCHER
        startActivity(tripRefreshLauncher.createIntent(this, tripSummaryParams))
        closeScreen()
    }

    override fun openTripSummaryWithMode(trip: Trip, tripAccessMode: AccessMode) {
        val tripSummaryLauncher = TripSummaryActivity.LAUNCHER
        val tripSummaryIntent = tripSummaryLauncher.buildIntent(this, trip, tripAccessMode)
        tripSummaryIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(tripSummaryIntent)
        closeScreen()
    }
}
