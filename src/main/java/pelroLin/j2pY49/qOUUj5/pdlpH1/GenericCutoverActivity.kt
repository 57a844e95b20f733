/*
 * Shows a web page, opened with headers built from an auth token, and turns links tapped inside it
 * into app screens. It is backed by two presenters. One is built from a string extra of the launch
 * intent. The other resolves deep links and calls back into the navigation methods here.
 * handleDeepLink passes each URL to that second presenter, and its true result means the link was
 * handled. The companion builds launch intents that carry the page URL and a toolbar-menu boolean
 * as extras.
 */
package pelroLin.j2pY49.qOUUj5.pdlpH1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3.CutoverPresenter
import pelroLin.j2pY49.qOUUj5.q4eTY4.SearchFormActivity
import pelroLin.j2pY49.qOUUj5.rex169.vgw3l1.TripRoutingActivity
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.ActivityInterceptor
import com.dravavo.app.common.interceptor.DeepLinkRoute
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.AnalyticsScreen
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity
import unnamed.CutoverScreen
import unnamed.ExternalLinks
import unnamed.GenericCutoverView
import unnamed.Inject
import unnamed.IntentFactory
import unnamed.SearchFormTab
import unnamed.TripsListType

class GenericCutoverActivity : BaseActivity(), CutoverScreen, GenericCutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var genericCutoverPresenter: GenericCutoverPresenter

    @Inject lateinit var router: ActivityInterceptor

    override val toolbarConfig: AnalyticsScreen.ScreenName?
        get() = null

    /**
     * This returns routeUrl's result: true when the link opened an app screen or went to an
     * external handler, and false when it resolved to a destination this screen has no branch for.
     */
    override fun handleDeepLink(url: String): Boolean {
        return genericCutoverPresenter.routeUrl(url)
    }

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // The presenter gets this string extra, or null when the launch intent did not carry it.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("1120f")))
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this as GenericCutoverActivity)
    }

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // The token reaches the page only through the request headers built from it, not through
        // the URL.
        openWebPage(cutoverUrl, null, buildAuthHeaders(authToken), null)
    }

    override fun openSearchForm(searchFormTab: SearchFormTab, meetingId: String?, tripId: String?) {
        val intent = SearchFormActivity.createIntent(this, searchFormTab, meetingId, tripId)
        // REORDER_TO_FRONT brings an already running search form forward instead of stacking a
        // second copy.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        // Finishing after the start removes this page, so Back from the search form does not
        // return to it.
        finish()
    }

    override fun openTripsList(tripsListType: TripsListType) {
        router.navigate(this, tripsListType)
    }

    override fun openTripRouting(deepLinkRoute: DeepLinkRoute.Trips) {
        val intent = TripRoutingActivity.LAUNCHER.buildIntent(this, deepLinkRoute)
        // Unlike openSearchForm, this does not finish, so the page stays beneath the trip routing
        // screen.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    override fun openExternalUrl(url: String) {
        ExternalLinks.open(this, url);
    }

    override fun showLoadError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper runs after super.onCreate, but before super in onPause, onResume and
        // onDestroy, so it sees the activity already set up on entry and still intact on exit.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // A missing extra counts as true. Returning true without calling super leaves out any
        // items the base class would add.
        return if (intent.getBooleanExtra(StringDecoder.decode("1120n"), true)) {
            super.onCreateOptionsMenu(menu)
        } else {
            true
        }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    companion object {

        @JvmField
        val CUTOVER_TAG: String = StringDecoder.decode("1120Y")

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // This always requests the toolbar menu.
            return createIntentWithMenu(context, cutoverUrl, true)
        }

        @JvmStatic
        fun createIntentWithMenu(context: Context,
                                 cutoverUrl: String,
                                 showToolbarMenu: Boolean = true): Intent {
            // The URL and showToolbarMenu are stored under separate extras. Java callers must pass
            // all three arguments because there is no @JvmOverloads.
            return IntentFactory.create(context,
                                        GenericCutoverActivity::class.java,
                                        StringDecoder.decode("1121t"),
                                        cutoverUrl).putExtra(
                    StringDecoder.decode("1121c"), showToolbarMenu)
        }

    }
}
