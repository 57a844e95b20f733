/*
 * An abstract checkout screen that turns view callbacks from its two presenters into navigation,
 * mostly by starting another activity and then finishing itself. The cutover presenter is built
 * from a string extra of the launching intent and calls back startCutover, which passes the URL
 * and token arguments on to openCutover. URL handling is delegated to the cutback presenter. The
 * router is supplied through injectInto, so it must be injected before any route, exit or toast
 * call uses it.
 */
package pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3

import android.content.Intent

import pelroLin.j2pY49.qOUUj5.q4eTY4.SearchFormActivity
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.AccessMode
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.dVr220.Trip
import com.travel.app.trips.data.remote.model.TripEventType
import pelroLin.j2pY49.qOUUj5.rex169.xKrRf1.TripSummaryActivity
import pelroLin.j2pY49.qOUUj5.u02dL7.CancelConfirmationActivity
import pelroLin.j2pY49.qOUUj5.u02dL7.ChangeConfirmationActivity

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.ActivityInterceptor
import com.dravavo.app.common.interceptor.Route
import com.dravavo.app.triprefresh.summary.TripRefreshSummaryActivity
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import util.strings.StringDecoder

import unnamed.ActivityComponent
import unnamed.BaseActivity
import unnamed.CutoverView
import unnamed.Inject
import unnamed.SearchFormTab

abstract class BaseGlobalCheckoutActivity : BaseActivity(), CutoverView, CheckoutCutbackView {

    /**
     * Assigned by component.inject in injectInto; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var router: ActivityInterceptor

    @InjectPresenter
    lateinit var cutbackPresenter: CheckoutCutbackPresenter

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun navigateRoute(route: Route) {
        router.navigate(this, route)
    }

    override fun startCutover(authToken: String, cutoverUrl: String) {
        // The raw token goes through buildTokenArgs before the URL is opened, and the middle
        // argument is left null.
        openCutover(cutoverUrl, null, buildTokenArgs(authToken))
    }

    override fun openTripRefreshSummary(tripId: String) {
        val params = TripSummaryParams(tripId)
        // The item-deleted string is reused as the message handed to the refreshed summary.
        startActivity(TripRefreshSummaryActivity.newIntentWithMessage(this, params, getString(R.string.draft_item_deleted_toast)))
        finishActivity()
    }

    /**
     * The result is whatever handleActionUrl returns, so the cutback presenter alone decides which
     * URLs are claimed.
     */
    override fun shouldOverrideUrl(url: String): Boolean = cutbackPresenter.handleActionUrl(url)

    /**
     * Always true here; subclasses may override it.
     */
    override fun isCutbackAllowed(): Boolean = true

    override fun injectInto(component: ActivityComponent) = component.inject(this)

    override fun openCancelConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(CancelConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        finishActivity()
    }

    override fun openTripSummary(tripEventType: TripEventType, bookingReference: String, tripId: String, userId: Int, accessMode: AccessMode) {
        // tripSession.current() supplies the session. FLAG_ACTIVITY_CLEAR_TOP clears the
        // activities above an existing TripSummaryActivity in the task instead of stacking another
        // copy.
        startActivity(TripSummaryActivity.newBookingIntent(this, tripEventType, bookingReference, tripId, userId, accessMode, tripSession.current()).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        finishActivity()
    }

    @ProvidePresenter
    open fun createCutoverPresenter() = CutoverPresenter(intent.getStringExtra(StringDecoder.decode("115k")))

    override fun showLoadError() = showErrorMessage(getString(R.string.general_msg_failToLoadWebContent))

    override fun exitCheckout() {
        // The router's exit runs before finishing, while the activity is still alive.
        router.exit(this)
        finishActivity()
    }

    override fun openChangeConfirmation(tripEventType: TripEventType?, bookingReference: String, tripId: String) {
        startActivity(ChangeConfirmationActivity.createIntent(this, tripEventType, bookingReference, tripId))
        finishActivity()
    }

    override fun openSearchForm(searchFormTab: SearchFormTab) {
        // REORDER_TO_FRONT brings an existing search form forward rather than creating a second
        // one.
        startActivity(SearchFormActivity.createIntent(this, searchFormTab).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
        finishActivity()
    }

    override fun showTripDeletedMessage() {
        // The toast is requested before finishing, with no navigation target.
        router.showToast(this, getString(R.string.draft_trip_deleted_toast))
        finishActivity()
    }

    override fun openRefreshedSummary(tripSummaryParams: TripSummaryParams) {
        startActivity(TripRefreshSummaryActivity.newIntent(this, tripSummaryParams))
        finishActivity()
    }

    override fun openTripDetail(trip: Trip, tripAccessMode: AccessMode) {
        startActivity(TripSummaryActivity.newTripIntent(this, trip, tripAccessMode).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
        finishActivity()
    }

    override fun openTripWithDeletedToast(trip: Trip, accessMode: AccessMode) {
        // Unlike openTripDetail, no CLEAR_TOP flag is set here.
        startActivity(TripSummaryActivity.newTripIntentWithMessage(this, trip, accessMode, getString(R.string.draft_item_deleted_toast)))
        finishActivity()
    }
}
