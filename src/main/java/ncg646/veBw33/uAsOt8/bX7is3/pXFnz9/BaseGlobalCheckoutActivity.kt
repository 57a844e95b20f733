/*
 * Hosts a checkout web page and carries out the navigation its two presenters ask for. The cutover
 * presenter is built from a string extra of the launching intent, and it asks this view either to
 * open the cutover page with an auth token or to show a load error. The cutback presenter decides
 * which URLs are taken over as deep links. Every open and exit method starts its target and then
 * calls finishCheckout. Only navigate leaves checkout running.
 */
package ncg646.veBw33.uAsOt8.bX7is3.pXFnz9

import android.content.Intent
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.Route
import com.dravavo.app.common.interceptor.Router
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import runtime.strings.StringDecoder
import ncg646.veBw33.uAsOt8.bFzSu8.CancelConfirmationActivity
import ncg646.veBw33.uAsOt8.bFzSu8.ChangeConfirmationActivity
import app.travel.mobile.trips.model.response.card.AccessMode
import app.travel.mobile.trips.model.response.card.Trip
import app.travel.mobile.trips.model.response.card.TripEventType
import ncg646.veBw33.uAsOt8.erWTL1.qzt0b5.TripSummaryActivity
import ncg646.veBw33.uAsOt8.zbyre1.SearchFormActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityComponent
import unnamed.CheckoutNavigationView
import unnamed.CutoverView
import unnamed.Injected
import unnamed.SearchFormTab

abstract class BaseGlobalCheckoutActivity : BaseCheckoutActivity(), CutoverView, CheckoutNavigationView {
    /**
     * requiresInjection returns true so the component sets router, which navigate, exitCheckout
     * and onDraftTripDeleted all use.
     */
    override fun inject(component: ActivityComponent) = component.inject(this)
    override fun requiresInjection(): Boolean = true

    @Injected lateinit var router: Router

    @InjectPresenter
    lateinit var cutbackPresenter: CheckoutCutbackPresenter

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    fun provideCutoverPresenter(): CutoverPresenter = CutoverPresenter(intent.getStringExtra(StringDecoder.decode("LLB")))

    /**
     * The token reaches the page only as post data built by buildAuthPostData and passed to
     * loadUrl.
     */
    override fun openCutover(authToken: String, cutoverUrl: String) = loadUrl(cutoverUrl, null, buildAuthPostData(authToken))

    override fun showLoadError() = showErrorMessage(getString(R.string.general_msg_failToLoadWebContent))

    override fun openRefreshTripSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
        finishCheckout()
    }

    override fun navigate(route: Route) {
        // This is the only route that does not call finishCheckout, so the checkout screen stays
        // on the back stack.
        router.navigate(this, route)
    }

    override fun openSearchForm(searchFormTab: SearchFormTab) {
        val intent = SearchFormActivity.createIntent(this, searchFormTab)
        // REORDER_TO_FRONT brings an existing search form instance forward instead of stacking a
        // second one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        finishCheckout()
    }

    override fun exitCheckout() {
        router.goHome(this)
        finishCheckout()
    }

    override fun openTripSummary(trip: Trip, tripAccessMode: AccessMode) {
        val intent = TripSummaryActivity.createIntent(this, trip, tripAccessMode)
        // If a trip summary is already in the task, CLEAR_TOP drops the activities above it and
        // returns to that one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finishCheckout()
    }

    override fun openTripSummaryWithDeletedItem(trip: Trip, accessMode: AccessMode) {
        // No flags are set here, so a new trip summary is pushed, carrying the deleted-item
        // message.
        startActivity(TripSummaryActivity.createIntentWithMessage(this, trip, accessMode, getString(R.string.draft_item_deleted_toast)))
        finishCheckout()
    }

    override fun onDraftTripDeleted() {
        // The router receives the message before checkout is finished.
        router.goHomeWithMessage(this, getString(R.string.draft_trip_deleted_toast)); finishCheckout()
    }

    override fun openRefreshTripSummaryWithDeletedItem(tripId: String) {
        startActivity(TripRefreshSummaryActivity.createIntentWithMessage(this, TripSummaryParams(tripId), getString(R.string.draft_item_deleted_toast)))
        finishCheckout()
    }

    /**
     * tripEventType may be null here, while openTripSummaryForEvent requires one.
     */
    override fun openChangeConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(ChangeConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        finishCheckout()
    }

    override fun openCancelConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(CancelConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        finishCheckout()
    }

    override fun openTripSummaryForEvent(tripEventType: TripEventType, bookingReference: String, tripId: String, userId: Int, accessMode: AccessMode) {
        // This adds the trip summary option from appConfig and clears the top in the same way as
        // openTripSummary.
        startActivity(TripSummaryActivity.createEventIntent(this, tripEventType, bookingReference, tripId, userId, accessMode, appConfig.tripSummaryOption())
            .apply {
                this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
        finishCheckout()
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        // The result comes only from handleDeepLink on the cutback presenter.
        return cutbackPresenter.handleDeepLink(url)
    }
}
