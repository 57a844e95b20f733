/*
 * Base screen for checkout cutover flows that is both the view driven by CutoverPresenter and the
 * router for checkout navigation. The cutover presenter is built from a string extra of the
 * launching intent and, through its view state, calls openCutover or showWebContentError on this
 * class. Each URL check in shouldOverrideUrl is handed to the cutback presenter. Each open method
 * except openCutover starts its target screen first and only then calls closeCurrentScreen, so the
 * checkout screen leaves once it hands off.
 */
package com.travel.mobile.checkout.cutover

import android.content.Intent

import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity

import com.example.app.search.SearchFormActivity
import com.travel.app.activity.CancelConfirmationActivity
import com.travel.app.activity.ChangeConfirmationActivity
import app.travel.core.booking.model.api.trip.TripEventType
import app.travel.core.booking.model.api.trip.AccessMode
import app.travel.core.booking.model.api.trip.Trip
import com.travel.app.trips.summary.TripSummaryActivity
import com.travel.app.zalrano.ZalraNoActivity
import com.travel.app.flight.search.FlightCutoverActivity

import strings.decoder.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityComponent
import unnamed.CheckoutRouter
import unnamed.CutoverView
import unnamed.Navigator
import unnamed.Route
import unnamed.SearchFormTab
import unnamed.TripRefreshParams
import unnamed.ji2

abstract class BaseGlobalCheckoutActivity : BaseCutoverActivity(), CutoverView, CheckoutRouter {

    /**
     * Filled by component.inject in injectComponent; as a lateinit field, reading it before that
     * injection runs throws.
     */
    @ji2
    lateinit var navigator: Navigator

    @InjectPresenter
    lateinit var cutbackPresenter: CheckoutCutbackPresenter

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Loads the cutover URL with no second argument and with request parameters built from the
     * token; the presenter calls this only after it has a non-blank token and a non-empty URL.
     */
    override fun openCutover(authToken: String, cutoverUrl: String) {
        startCutover(cutoverUrl, null, createAuthParams(authToken))
    }

    /**
     * The cutback presenter decides for each URL, and its boolean is returned unchanged.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        return cutbackPresenter.routeUrl(url)
    }

    override fun navigateToRoute(route: Route) {
        navigator.navigate(this, route)
    }

    override fun showWebContentError() {
        showError(getString(R.string.general_msg_failToLoadWebContent))
    }

    /**
     * The navigator's back step gets this activity before the screen is closed.
     */
    override fun navigateBack() {
        navigator.navigateBack(this)
        closeCurrentScreen()
    }

    override fun openChangeConfirmation(tripEventType: TripEventType?,
                                        bookingReference: String,
                                        tripId: String) {
        startActivity(ChangeConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        closeCurrentScreen()
    }

    override fun openCancelConfirmation(tripEventType: TripEventType?,
                                        bookingReference: String,
                                        tripId: String) {
        startActivity(CancelConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        closeCurrentScreen()
    }

    override fun openSearchForm(searchFormTab: SearchFormTab) {
        // The feature flag picks the target for the same tab: the ZalraNo screen when enabled,
        // otherwise the plain search form.
        val intent = when {
            features.isZalraNoEnabled() -> {
                ZalraNoActivity.createIntent(this, searchFormTab)
            }
            else -> {
                SearchFormActivity.createIntent(this, searchFormTab)
            }
        }
        // Assigning flags replaces any the factory set; REORDER_TO_FRONT brings an existing
        // instance of the target to the front instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        closeCurrentScreen()
    }

    /**
     * Unlike openTripRefresh, this path adds the draft-item-deleted toast text to the refresh
     * summary intent.
     */
    override fun openTripRefreshSummary(tripId: String) {
        val tripRefreshParams = TripRefreshParams(tripId)
        val toastMessage = getString(R.string.draft_item_deleted_toast)
        val intent = TripRefreshSummaryActivity.IntentFactory.createToastIntent(this, tripRefreshParams, toastMessage)
        startActivity(intent)
        closeCurrentScreen()
    }

    override fun openTripRefresh(tripSummaryParams: TripRefreshParams) {
        val intent = TripRefreshSummaryActivity.IntentFactory.createIntent(this, tripSummaryParams)
        startActivity(intent)
        closeCurrentScreen();
    }

    /**
     * Carries the draft-item-deleted toast and sets no flags, while openTripSummaryDirect sends no
     * toast and clears the stack above an existing summary.
     */
    override fun openTripSummary(trip: Trip, accessMode: AccessMode) {
        val intent = TripSummaryActivity.createToastTripIntent(this,
                trip,
                accessMode,
                getString(R.string.draft_item_deleted_toast))
        startActivity(intent)
        closeCurrentScreen()
    }

    override fun openTripSummaryDirect(trip: Trip, tripAccessMode: AccessMode) {
        val intent = TripSummaryActivity.buildTripIntent(this, trip, tripAccessMode)
        // CLEAR_TOP finishes any activities above an existing trip summary in the task, and this
        // assignment drops any flags the builder had set.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        closeCurrentScreen()
    }

    override fun openTripSummaryForUser(tripEventType: TripEventType,
                                        bookingReference: String,
                                        tripId: String,
                                        userId: Int,
                                        accessMode: AccessMode) {
        // The new trip flow flag is read at call time and passed along with the event data and
        // user id.
        val intent = TripSummaryActivity.createTripEventIntent(
                this,
                tripEventType,
                bookingReference,
                tripId,
                userId,
                accessMode,
                features.isNewTripFlowEnabled())
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        closeCurrentScreen()
    }

    override fun showTripDeletedToast() {
        navigator.showToast(this, getString(R.string.draft_trip_deleted_toast))
        closeCurrentScreen()
    }

    override fun isNotFlightCutover(): Boolean {
        // The is check also matches subclasses, so any FlightCutoverActivity subtype returns false
        // as well.
        return !(this is FlightCutoverActivity)
    }

    /**
     * Moxy calls this to build the cutover presenter with showLoading left at true; if the
     * launching intent lacks the extra, the URL is null and the presenter skips the token fetch.
     */
    @ProvidePresenter
    open fun createCutoverPresenter(): CutoverPresenter =
            CutoverPresenter(intent.getStringExtra(StringDecoder.decode("w2oUg")))
}
