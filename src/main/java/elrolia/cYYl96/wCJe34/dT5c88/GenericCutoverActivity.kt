/*
 * Hosts a web check-out page in an activity and turns links it opens into native screens.
 * createIntentWithToolbar packs the page URL and a menu flag into the intent;
 * createCutoverPresenter reads the URL back for CutoverPresenter, and onCreateOptionsMenu reads
 * the flag. When the page navigates, handleUrl passes the URL to GenericCutoverPresenter, which
 * calls back one of the open methods here to show trips, the search form, the trips list or an
 * external URL. Lifecycle callbacks are also reported to ActivityLifecycleTracker.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import com.dravavo.app.R
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.dravavo.app.common.interceptor.DeepLinkRoute
import kotlin.jvm.JvmStatic
import com.dravavo.app.trips.routing.TripRoutingActivity
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity
import guard.lifecycle.ActivityLifecycleTracker
import df5a7330a.vf28c9692.gffb5c729
import unnamed.ActivityComponent
import unnamed.Intents as ActivityIntents
import unnamed.Analytics
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.BaseGlobalCheckoutActivity
import unnamed.CutoverView
import unnamed.GenericCutoverView
import unnamed.SearchFormTab
import unnamed.TripType as TripsListType
import unnamed.UrlLauncher

internal class GenericCutoverActivity : BaseGlobalCheckoutActivity(), CutoverView, GenericCutoverView {
    /**
     * Moxy injects this; handleUrl reads it, so URL handling depends on it being set.
     */
    @InjectPresenter
    lateinit var genericCutoverPresenter: GenericCutoverPresenter

    companion object {
        /**
         * Always asks for the toolbar menu, the same as createIntentWithToolbar with its default.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, cutoverUrl: String): Intent =
                createIntentWithToolbar(context, cutoverUrl, true)

        /**
         * The URL goes in as an extra for the presenter to read; showToolbarMenu decides whether
         * the menu is inflated. Both go under the keys that the home writes them with.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntentWithToolbar(context: Context, cutoverUrl: String, showToolbarMenu: Boolean = true): Intent =
                ActivityIntents.buildIntent(
                        context,
                        GenericCutoverActivity::class.java,
                        gffb5c729.ufa5feb3f("10910"),
                        cutoverUrl
                ).apply { putExtra(gffb5c729.ufa5feb3f("10911"), showToolbarMenu) }
    }

    /**
     * Null means this screen reports no analytics screen of its own.
     */
    override fun getScreen(): Analytics.AnalyticsScreen? {
        return null
    }

    override fun injectComponent(component: ActivityComponent) = component.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check-out base opens the page in the layout's cutoverContainer.
        setContentView(R.layout.activity_generic_cutover)
        ActivityLifecycleTracker.trackCreate(this, savedInstanceState)
    }

    override fun onPause() {
        // The tracker hears of pause, resume and destroy before the base class handles them, but
        // of create only after super and setContentView.
        ActivityLifecycleTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.trackResume(this)
        super.onResume()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun handleUrl(url: String): Boolean = genericCutoverPresenter.handleUrl(url)

    override fun showWebContentError() = showError(getString(R.string.general_msg_failToLoadWebContent))

    /**
     * The token goes only into headers built by toAuthHeaders; the URL is passed unchanged.
     */
    override fun openCutover(authToken: String, cutoverUrl: String) {
        openWebView(cutoverUrl, null, toAuthHeaders(authToken))
    }

    /**
     * The default of true matches createIntentWithToolbar's default, so an intent without the
     * extra still gets the menu; returning true without inflating leaves it empty.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean =
            if (intent.getBooleanExtra(gffb5c729.ufa5feb3f("10911"), true)) super.onCreateOptionsMenu(menu) else true

    @ProvidePresenter
    override fun createCutoverPresenter(): CutoverPresenter {
        // Reads the URL under the same key createIntentWithToolbar writes, so an intent built
        // without that extra yields null here.
        return CutoverPresenter(intent.getStringExtra(gffb5c729.ufa5feb3f("10910")))
    }

    override fun openTrips(deepLinkRoute: DeepLinkRoute.Trips) {
        startActivity(TripRoutingActivity.createIntent(this, deepLinkRoute).apply {
            // REORDER_TO_FRONT brings an existing trip routing activity forward instead of
            // stacking a new one; this page stays open beneath it.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
    }

    override fun openSearchForm(searchFormTab: SearchFormTab, meetingId: String?, tripId: String?) {
        val intent = SearchFormActivity.createIntent(this, searchFormTab, meetingId, tripId).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        startActivity(intent)
        // Unlike openTrips, the check-out page is closed once the search form starts.
        finish()
    }

    /** A booking that the page ends with (the check-out base's cut-back): the booked trip's summary. */
    override fun openBookingConfirmation(bookingReference: String, tripId: String) =
        openTripRefreshSummary(TripSummaryParams(tripId = tripId, bookingReference = bookingReference))

    override fun openExternalUrl(url: String) {
        UrlLauncher.open(this, url)
    }

    override fun openTripsList(tripsListType: TripsListType) {
        interceptor.open(this, tripsListType)
    }
}
