/*
 * Hosts a web cutover page and sends the URLs it is asked to handle to native screens where it
 * can. createCutoverPresenter builds CutoverPresenter from a string extra on the launching intent.
 * handleUrl passes each URL to GenericCutoverPresenter.openDeepLink, which calls back into
 * openTripRouting, showTripsList, openSearchForm or openWebUrl. loadCutover launches the page with
 * auth arguments built from a token. The companion builds the launching intent with the URL and a
 * menu flag, which onCreateOptionsMenu reads back.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu

import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.BaseCutoverActivity
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.CutoverPresenter
import velreRa.p7gZk8.ztgC94.lZWTX5.SearchFormActivity
import velreRa.p7gZk8.ztgC94.zxwSf7.u3juZ4.TripRoutingActivity

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.NavigationInterceptor

import guard.strings.StringDecoder
import guard.lifecycle.hooks.ActivityLifecycleHelper

import unnamed.ActivityComponent
import unnamed.ActivityIntents
import unnamed.AnalyticsPage
import unnamed.CancelOutcome
import unnamed.ContextUtils
import unnamed.CutoverActivityView
import unnamed.GenericCutoverView
import unnamed.Inject
import unnamed.TripsListType

class GenericCutoverActivity : BaseCutoverActivity(), CutoverActivityView, GenericCutoverView {
    @Inject
    lateinit var deepLinkInterceptor: NavigationInterceptor

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var genericCutoverPresenter: GenericCutoverPresenter

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // Reads a string extra from the launching intent. If it was never set, the presenter is
        // built with null.
        val url = intent.getStringExtra(StringDecoder.decode("qqVqV"))
        return CutoverPresenter(url)
    }

    override fun openTripRouting(deepLinkRoute: DeepLinkRoute.Trips) {
        startActivity(TripRoutingActivity.LAUNCHER.newIntent(this, deepLinkRoute).apply {
            // Bring an existing instance to the front instead of creating a new one
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
    }

    override fun showTripsList(tripsListType: TripsListType) {
        deepLinkInterceptor.openTrips(this, tripsListType)
    }

    override fun openWebUrl(url: String) {
        ContextUtils.openUrl(context = this, url = url)
    }

    override fun openSearchForm(searchFormTab: CancelOutcome, meetingId: String?, tripId: String?) {
        startActivity(SearchFormActivity.newIntent(this, searchFormTab, meetingId, tripId).apply {
            // Bring an existing instance to the front instead of creating a new one
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
        // Unlike trip routing, opening the search form also closes this screen, so Back does not
        // return to the cutover page.
        finish()
    }

    override fun showLoadError() {
        showMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    /**
     * Null means no analytics screen kind is given for the toolbar.
     */
    override fun getToolbarConfig(): AnalyticsPage.ScreenKind? = null

    override fun inject(component: ActivityComponent) {
        component.injectInto(this)
    }

    override fun handleUrl(url: String): Boolean {
        // This is true for the three matched route kinds and for any URL that does not resolve,
        // which is opened as a web URL. It is false only for matched routes of other kinds.
        return genericCutoverPresenter.openDeepLink(url)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper runs after super here, but before super in onResume, onPause and onDestroy.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The toolbar menu is shown unless the starting intent turned it off
        val shouldShow = intent.getBooleanExtra(StringDecoder.decode("qqVqu"), true)
        // Returning true without calling super still displays the menu, but skips whatever items
        // the base class would add.
        return if (shouldShow) super.onCreateOptionsMenu(menu) else true
    }

    /**
     * Only the token reaches the auth arguments. The null middle argument is passed as is.
     */
    override fun loadCutover(token: String, url: String) {
        launchCutover(
            url,
            null,
            authArgs(token)
        )
    }

    companion object {
        @JvmField
        val logTag: String = StringDecoder.decode("qqVqF")

        @JvmStatic
        fun createIntent(context: Context, url: String): Intent {
            // Same as createIntentWithMenu with the menu shown.
            return createIntentWithMenu(context, url, shouldShowMenu = true)
        }

        @JvmStatic
        fun createIntentWithMenu(context: Context, cutoverUrl: String, shouldShowMenu: Boolean = true): Intent {
            return ActivityIntents.newIntent(
                context,
                GenericCutoverActivity::class.java,
                StringDecoder.decode("qqVqq"),
                cutoverUrl
            ).apply {
                // Stores shouldShowMenu as a boolean extra next to the URL extra.
                putExtra(StringDecoder.decode("qqVq6"), shouldShowMenu)
            }
        }
    }
}
