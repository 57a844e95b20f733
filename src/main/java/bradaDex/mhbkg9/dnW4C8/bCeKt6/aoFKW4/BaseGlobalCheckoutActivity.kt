/*
 * Base web checkout screen built on two Moxy presenters. The cutover presenter is built from a URL
 * in the launching intent; it fetches an auth token and calls back openCutover to load that URL.
 * The cutback presenter decides which web URLs are intercepted as deep links. Intercepted links
 * come back as view callbacks that open the home, search, trip summary or confirmation screens.
 * Each of those callbacks starts its target and then closes this screen, while navigateTo passes
 * the route to the router and leaves this screen open. The router is only set once
 * injectDependencies has run.
 */
package bradaDex.mhbkg9.dnW4C8.bCeKt6.aoFKW4

import android.content.Intent

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.InterceptRoute
import com.dravavo.app.common.interceptor.InterceptRouter
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityComponent
import unnamed.BaseWebActivity
import unnamed.CutoverView
import unnamed.SearchFormTab

import security.strings.StringDecoder

import bradaDex.mhbkg9.dnW4C8.oAl4P5.w2GDJ8.TripSummaryActivity
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.AccessMode
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.EventType
import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.Trip
import com.travel.app.search.SearchFormActivity
import bradaDex.mhbkg9.dnW4C8.yQN404.CancelConfirmationActivity
import bradaDex.mhbkg9.dnW4C8.yQN404.ChangeConfirmationActivity

abstract class BaseGlobalCheckoutActivity : BaseWebActivity(), CutoverView, CheckoutCutbackView {

	@InjectPresenter
	lateinit var cutoverPresenter: CutoverPresenter

	@InjectPresenter
	lateinit var cutbackPresenter: CheckoutCutbackPresenter

	@Inject
	lateinit var router: InterceptRouter

	/**
	 * Moxy uses this factory to build the cutover presenter with the URL read from the intent
	 * extra. It is open so subclasses can supply their own presenter. A missing extra gives a null
	 * URL, which makes the presenter show the load failure instead of fetching a token.
	 */
	@ProvidePresenter
	open fun createCutoverPresenter(): CutoverPresenter =
			CutoverPresenter(intent.getStringExtra(StringDecoder.decode("vvO0")))

	override fun isCheckoutFlow() = true

	override fun injectDependencies(component: ActivityComponent) {
		component.inject(this)
	}

	/**
	 * The boolean from the cutback presenter is returned unchanged, so that presenter alone
	 * decides which URLs count as deep links.
	 */
	override fun shouldInterceptUrl(url: String): Boolean = cutbackPresenter.handleDeepLink(url)

	override fun openCutover(authToken: String, cutoverUrl: String) {
		// The token travels only in the headers built by authHeaders, and the URL is loaded
		// exactly as received.
		loadUrl(cutoverUrl, null, authHeaders(authToken))
	}

	override fun showLoadFailure() {
		showErrorMessage(getString(R.string.general_msg_failToLoadWebContent))
	}

	override fun navigateTo(route: InterceptRoute) {
		router.navigate(this, route)
	}

	override fun onDraftTripDeleted() {
		router.goHomeWithMessage(this, getString(R.string.draft_trip_deleted_toast))
		closeScreen()
	}

	/**
	 * Only the trip id is needed here, whereas onDraftItemDeleted below needs the full Trip and
	 * its access mode.
	 */
	override fun onRefreshDraftItemDeleted(tripId: String) {
		startActivity(TripRefreshSummaryActivity.createIntentWithMessage(this, TripSummaryParams(tripId), getString(R.string.draft_item_deleted_toast)))
		closeScreen()
	}

	override fun openHome() {
		router.goHome(this)
		closeScreen()
	}

	override fun openCancelConfirmation(tripEventType: EventType?, bookingReference: String, tripId: String) {
		startActivity(CancelConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
		closeScreen()
	}

	override fun openSearchForm(searchFormTab: SearchFormTab) {
		startActivity(SearchFormActivity.createIntent(this, searchFormTab).apply {
			// REORDER_TO_FRONT brings an existing search form activity forward instead of stacking
			// a second copy.
			flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
		})
		closeScreen()
	}

	override fun openTripRefreshSummary(tripSummaryParams: TripSummaryParams) {
		startActivity(TripRefreshSummaryActivity.createIntent(this, tripSummaryParams))
		closeScreen()
	}

	override fun onDraftItemDeleted(trip: Trip, accessMode: AccessMode) {
		startActivity(
			TripSummaryActivity.createIntentWithMessage(
				this, trip, accessMode, getString(R.string.draft_item_deleted_toast)
			)
		)
		closeScreen()
	}

	override fun openTripSummary(trip: Trip, tripAccessMode: AccessMode) {
		startActivity(TripSummaryActivity.createIntent(this, trip, tripAccessMode)
				.apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
		closeScreen()
	}

	override fun openTripSummaryForEvent(
			tripEventType: EventType,
			bookingReference: String,
			tripId: String,
			userId: Int,
			accessMode: AccessMode
	) {
		// Unlike openTripSummary, this passes the event details and the session's summary mode
		// along with the trip id.
		startActivity(TripSummaryActivity.createIntentForEvent(
				this, tripEventType, bookingReference, tripId, userId, accessMode, userSession.summaryMode())
				.apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
		closeScreen()
	}

	override fun openChangeConfirmation(tripEventType: EventType?, bookingReference: String, tripId: String) {
		startActivity(ChangeConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
		closeScreen()
	}
}
