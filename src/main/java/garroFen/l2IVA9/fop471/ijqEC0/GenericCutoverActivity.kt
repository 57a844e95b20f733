/*
 * Shows a web page inside a trip activity and turns URLs passed to handleDeepLink into native
 * screens. When the presenter calls showCutover, the page loads with auth headers built from the
 * token. Intents built by the companion carry the URL and a menu flag as extras, and
 * createCutoverPresenter reads a URL extra when the presenter is made. handleDeepLink sends each
 * URL to GenericCutoverPresenter, which calls back into openTripsList, openTripRouting,
 * openSearchForm or openExternalUrl. Each lifecycle callback also reports to LifecycleHooks: after
 * super on create, and before super on pause, resume and destroy.
 */
package garroFen.l2IVA9.fop471.ijqEC0

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.Navigator
import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder
import garroFen.l2IVA9.fop471.crBRq8.oThrI4.TripRoutingActivity
import client.travel.mobile.search.SearchFormActivity
import garroFen.l2IVA9.fop471.vFsAN7.bXzTi2.CutoverPresenter
import unnamed.ActivityHost
import unnamed.ActivityInjector
import garroFen.l2IVA9.fop471.cgCdy2.BaseTripActivity
import unnamed.Browser
import unnamed.GenericCutoverView
import unnamed.Inject
import unnamed.IntentFactory
import unnamed.SearchFormTab
import unnamed.Toolbars
import unnamed.TripsListType

class GenericCutoverActivity : BaseTripActivity(), ActivityHost, GenericCutoverView {

    companion object {
        @JvmField val TAG = StringDecoder.decode("iiJip")

        /**
         * Create the intent for launching an activity.
         */
        @JvmStatic @JvmOverloads fun createCutoverIntent(context: Context, cutoverUrl: String): Intent {
            // Delegates with the menu flag set to true, so callers of this overload always get the
            // toolbar menu.
            return createCutoverIntentWithMenu(context, cutoverUrl, true)
        }

        /**
         * Create the intent for launching an activity, passing an indicator to show or hide the toolbar menu
         */
        @JvmStatic @JvmOverloads fun createCutoverIntentWithMenu(context: Context, cutoverUrl: String,
                                                                 showToolbarMenu: Boolean = true): Intent {
            // The URL is stored as an extra under one decoded key, and the menu flag is added
            // under a second decoded key.
            val intent = IntentFactory.newIntent(context, GenericCutoverActivity::class.java, StringDecoder.decode("iiJiK"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("iiJiv"), showToolbarMenu)
            return intent
        }
    }

    @Inject lateinit var navigator: Navigator

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    internal fun createCutoverPresenter(): CutoverPresenter {
        // Runs when the presenter is created, so the URL comes from the launching intent;
        // getStringExtra gives null if that extra is absent.
        val cutoverUrl = intent.getStringExtra(StringDecoder.decode("iiJi9"))
        return CutoverPresenter(cutoverUrl)
    }

    @InjectPresenter
    lateinit var genericCutoverPresenter: GenericCutoverPresenter

    override fun showCutover(authToken: String, cutoverUrl: String) {
        // The token becomes request headers, and loadUrl gets the URL, these headers and null for
        // its other two arguments.
        val headers = authHeaders(authToken)
        loadUrl(cutoverUrl, null, headers, null)
    }

    override fun openTripsList(tripsListType: TripsListType) {
        navigator.navigateToTrips(this, tripsListType)
    }

    override fun openExternalUrl(url: String) {
        Browser.openUrl(this, url)
    }

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun openTripRouting(deepLinkRoute: DeepLinkRoute.Trips) {
        val intent = TripRoutingActivity.createIntent(this, deepLinkRoute)
        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // stacking a new one on top.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    override fun getToolbarConfig(): Toolbars.Config? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleHooks.onActivityCreate(this, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The flag defaults to true when missing, so the base class builds the menu unless the
        // intent set it to false; returning true without building leaves the menu with no items.
        val showFlightOptions = intent.getBooleanExtra(StringDecoder.decode("iiJWW"), true)
        return if (showFlightOptions) super.onCreateOptionsMenu(menu) else true
    }

    override fun onDestroy() {
        // Hooks are notified before super on teardown callbacks, mirroring create, where they run
        // after super.
        LifecycleHooks.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleHooks.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onActivityResume(this)
        super.onResume()
    }

    override fun handleDeepLink(url: String): Boolean {
        // The presenter returns true for any URL the router does not match and for matched
        // trips-list, trip and search-form routes.
        return genericCutoverPresenter.routeUrl(url)
    }

    override fun injectComponent(component: ActivityInjector) {
        component.inject(this)
    }

    override fun openSearchForm(searchFormTab: SearchFormTab, meetingId: String?, tripId: String?) {
        val intent = SearchFormActivity.createIntent(this, searchFormTab, meetingId, tripId)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        // Finishing closes this web screen once the search form opens, so back does not return to
        // it.
        finish()
    }
}
