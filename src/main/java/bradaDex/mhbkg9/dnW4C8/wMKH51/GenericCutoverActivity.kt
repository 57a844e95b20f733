/*
 * Shows a cutover web page and sends links that the app can handle to its own native screens. Moxy
 * supplies two presenters. CutoverPresenter is built from a string extra of the launch intent.
 * GenericCutoverPresenter receives every URL passed to overrideUrl and calls back into this
 * activity's view methods to open the trip list, trip routing or search form screen, or to hand
 * the URL to UrlOpener. The lifecycle callbacks are forwarded to ActivityHooks, and the companion
 * object builds the launch intents.
 */
package bradaDex.mhbkg9.dnW4C8.wMKH51

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkNavigator
import com.dravavo.app.common.interceptor.DeepLinkRoute
import guard.lifecycle.ActivityHooks
import guard.strings.StringDecoder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import bradaDex.mhbkg9.dnW4C8.bCeKt6.aoFKW4.CutoverPresenter
import travel.client.app.search.SearchFormActivity
import bradaDex.mhbkg9.dnW4C8.oAl4P5.xInD59.TripRoutingActivity
import unnamed.ActivityComponent
import unnamed.BaseWebActivity
import unnamed.CutoverView
import unnamed.GenericCutoverView
import unnamed.InjectDependency
import unnamed.IntentFactory
import unnamed.SearchFormTab
import unnamed.TripsListType
import unnamed.UrlOpener
import unnamed.WebAuth

class GenericCutoverActivity : BaseWebActivity(), CutoverView, GenericCutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var genericCutoverPresenter: GenericCutoverPresenter

    @InjectDependency
    lateinit var navigator: DeepLinkNavigator

    /**
     * Moxy calls this to create CutoverPresenter. If the intent has no such extra, getStringExtra
     * returns null, and that null is passed to the constructor unchanged.
     */
    @ProvidePresenter
    fun provideCutoverPresenter(): CutoverPresenter {
        val cutoverUrl = intent.getStringExtra(StringDecoder.decode("vvJBc"))
        return CutoverPresenter(cutoverUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here the hook runs after super.onCreate. In onResume, onPause and onDestroy the hook
        // runs before the super call.
        ActivityHooks.onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        ActivityHooks.onResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityHooks.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityHooks.onDestroy(this)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // A missing extra defaults to true, so the menu is built by super. When the flag is false,
        // the method returns true without calling super, so the base class adds none of its menu
        // items.
        return if (intent.getBooleanExtra(StringDecoder.decode("vvJvK"), true)) {
            super.onCreateOptionsMenu(menu)
        } else true
    }

    override fun loadUrl(url: String) {
        UrlOpener.open(this, url)
    }

    /**
     * The result comes straight from the presenter. It is false only when the router resolved a
     * route that is not a trips list, trip or search form route. In every other case it is true,
     * including URLs handed to UrlOpener.
     */
    override fun overrideUrl(url: String): Boolean {
        return genericCutoverPresenter.handleUrl(url)
    }

    override fun showTripsListScreen(tripsListType: TripsListType) {
        navigator.openTripsList(this, tripsListType)
    }

    override fun showUnexpectedErrorDialog() {
        showDialog(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun showTripRoutingScreen(deepLinkRoute: DeepLinkRoute.Trips) {
        val intent = TripRoutingActivity.newIntent(this, deepLinkRoute)
        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // stacking a new one. This screen stays open, unlike the search form path.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    override fun showSearchFormScreen(searchFormTab: SearchFormTab, meetingId: String?, tripId: String?) {
        val intent = SearchFormActivity.newIntent(this, searchFormTab, meetingId, tripId)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        // Closes this page after the search form is launched, so going back does not return to the
        // cutover page.
        finish()
    }

    override fun onInjectDependencies(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * No headers are given here. Authenticated loading goes through loadAuthenticatedUrl, which
     * builds headers from the token.
     */
    override fun getAuthHeaders(): WebAuth.Headers? = null

    override fun loadAuthenticatedUrl(authToken: String, cutoverUrl: String) {
        // The header map comes from buildAuthHeaders(authToken), and null is passed for the other
        // two arguments of loadPage.
        super.loadPage(cutoverUrl, null, buildAuthHeaders(authToken), null)
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("vvJBZ")

        private val PARAM_CUTOVER_URL:String? = StringDecoder.decode("vvJBB")
        private val PARAM_SHOW_TOOLBAR_MENU:String? = StringDecoder.decode("vvJBv")

        /**
         * Create basic cutover intent
         */
        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String): Intent {
            // Delegates with showToolbarMenu set to true, so the menu is shown by default.
            return newIntentWithMenu(context, cutoverUrl, true)
        }

        /**
         * Create cutover intent setting showToolbarMenu flag
         */
        @JvmStatic
        fun newIntentWithMenu(context: Context, cutoverUrl: String, showToolbarMenu: Boolean = true): Intent {
            // IntentFactory receives the target class and a key/value pair for the URL. The
            // boolean menu flag is then added to the same intent.
            return IntentFactory.create(context, GenericCutoverActivity::class.java,
                    PARAM_CUTOVER_URL, cutoverUrl).apply {
                putExtra(PARAM_SHOW_TOOLBAR_MENU, showToolbarMenu)
            }
        }
    }
}
