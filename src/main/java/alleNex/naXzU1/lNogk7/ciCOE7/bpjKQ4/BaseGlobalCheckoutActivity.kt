/*
 * Runs a web-based checkout screen and routes every exit from it to the right next screen.
 * CutoverPresenter prepares the first page load, and CheckoutCutbackPresenter judges each URL the
 * page tries to open. The presenters reply through the CutoverView and CheckoutNavigator
 * callbacks, which either load the start URL with auth headers or start another activity. Nearly
 * every exit callback starts the next screen first and then calls closeScreen, so this checkout
 * screen is never left behind it.
 */
package alleNex.naXzU1.lNogk7.ciCOE7.bpjKQ4

import android.content.Intent

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.NavigationInterceptor
import com.dravavo.app.common.interceptor.NavigationRoute
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import support.text.StringDecoder

import alleNex.naXzU1.lNogk7.aWufJ0.jK6894.TripSummaryActivity
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.AccessMode
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.Trip
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.TripEventType
import alleNex.naXzU1.lNogk7.acm0F2.CancelConfirmationActivity
import alleNex.naXzU1.lNogk7.acm0F2.ChangeConfirmationActivity
import travel.client.app.search.SearchFormActivity

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityComponent
import unnamed.BaseWebActivity
import unnamed.CutoverView
import unnamed.Inject
import unnamed.SearchFormTab

abstract class BaseGlobalCheckoutActivity : BaseWebActivity(), CutoverView, CheckoutNavigator {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var cutbackPresenter: CheckoutCutbackPresenter

    @Inject
    lateinit var navigationInterceptor: NavigationInterceptor

    @ProvidePresenter
    open fun provideCutoverPresenter(): CutoverPresenter {
        // The start URL comes from an intent extra. If the extra is missing, the presenter gets
        // null and, on first attach, reports a load error instead of loading anything.
        val cutoverUrl = intent.getStringExtra(StringDecoder.decode("BBmE"))
        return CutoverPresenter(cutoverUrl)
    }

    override fun isWebCheckout() = true

    /**
     * Injects dependencies
     */
    override fun injectDependencies(component: ActivityComponent) {
        component.inject(this)
    }

    override fun navigate(route: NavigationRoute) {
        navigationInterceptor.navigate(this, route)
    }

    /**
     * Every navigation the page attempts goes to the cutback presenter, and its Boolean answer is
     * returned unchanged.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        return cutbackPresenter.handleUrl(url)
    }

    override fun closeCheckout() {
        // The interceptor is told about the exit before this screen is closed.
        navigationInterceptor.exitCheckout(this)
        closeScreen()
    }

    override fun openCutoverUrl(authToken: String, cutoverUrl: String) {
        // The token is sent only as request headers built from it, never in the URL; null fills
        // the second loadWebUrl argument.
        val headers = buildAuthHeaders(authToken)
        loadWebUrl(cutoverUrl, null, headers)
    }

    override fun openTripSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.newIntent(this, tripSummaryParams))
        closeScreen()
    }

    override fun onDraftItemDeletedRefreshed(tripId: String) {
        // This uses the same toast text as onDraftItemDeleted. Here the summary is rebuilt from a
        // bare trip id, while that method passes a full Trip and access mode.
        val msg = getString(R.string.draft_item_deleted_toast)
        startActivity(TripRefreshSummaryActivity.newIntentWithMessage(this, TripSummaryParams(tripId), msg))
        closeScreen()
    }

    override fun onDraftTripDeleted() {
        // No next screen is started here. The interceptor leaves checkout and carries the
        // deleted-trip message itself.
        navigationInterceptor.exitCheckoutWithMessage(this, getString(R.string.draft_trip_deleted_toast))
        closeScreen()
    }

    override fun reopenTripSummary(trip: Trip, tripAccessMode: AccessMode) {
        val intent = TripSummaryActivity.createIntent(this, trip, tripAccessMode)
        // CLEAR_TOP makes Android remove the activities above an existing summary screen in this
        // task, instead of adding a second summary on top of them.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        closeScreen()
    }

    override fun onDraftItemDeleted(trip: Trip, accessMode: AccessMode) {
        val msg = getString(R.string.draft_item_deleted_toast)
        startActivity(TripSummaryActivity.createIntentWithMessage(this, trip, accessMode, msg))
        closeScreen()
    }

    override fun openChangeConfirmation(
        tripEventType: TripEventType?,
        bookingReference: String,
        tripId: String
    ) {
        startActivity(
            ChangeConfirmationActivity.createChangeIntent(
                this,
                tripEventType,
                bookingReference,
                tripId
            )
        )
        closeScreen()
    }

    override fun openCancelConfirmation(
        tripEventType: TripEventType?,
        bookingReference: String,
        tripId: String
    ) {
        startActivity(
            CancelConfirmationActivity.createCancelIntent(
                this,
                tripEventType,
                bookingReference,
                tripId
            )
        )
        closeScreen()
    }

    override fun showLoadError() {
        // Every load failure the presenter reports is shown with the same generic fail-to-load web
        // content message.
        showError(getString(R.string.general_msg_failToLoadWebContent))
    }

    override fun openSearchForm(searchFormTab: SearchFormTab) {
        startActivity(
            SearchFormActivity.createSearchIntent(
                this,
                searchFormTab
            ).apply {
                // REORDER_TO_FRONT makes Android bring an already running search form to the
                // front, instead of creating another one.
                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            })
        closeScreen()
    }

    override fun openTripSummaryForEvent(
        tripEventType: TripEventType,
        bookingReference: String,
        tripId: String,
        userId: Int,
        accessMode: AccessMode
    ) {
        startActivity(
            TripSummaryActivity.createEventIntent(
                this,
                tripEventType,
                bookingReference,
                tripId,
                userId,
                accessMode,
                sessionState.summaryOptions()
            ).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        )
        closeScreen()
    }
}
