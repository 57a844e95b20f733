/*
 * Shows a web page and turns links tapped in it into native screens. handleDeepLink hands each URL
 * to GenericCutoverPresenter.routeUrl, which resolves it and calls back one of this view's open
 * methods. CutoverPresenter is built from a string extra of the launching intent. loadCutoverPage
 * loads a URL with headers built by authHeaders. buildIntent packs the page URL and a menu flag
 * into the launching intent.
 */
package alleNex.naXzU1.lNogk7.nog3H4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.Navigator

import runtime.hooks.LifecycleHooks
import runtime.strings.StringDecoder

import alleNex.naXzU1.lNogk7.aWufJ0.rubKG1.TripRoutingActivity
import alleNex.naXzU1.lNogk7.ciCOE7.bpjKQ4.CutoverPresenter
import travel.mobile.features.search.SearchFormActivity

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityComponent
import unnamed.BaseActivity
import unnamed.ComponentHost
import unnamed.ExternalLinks
import unnamed.GenericCutoverView
import unnamed.Inject
import unnamed.SearchFormTab
import unnamed.ToolbarStyle
import unnamed.TripsListType
import unnamed.newIntent

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class GenericCutoverActivity : BaseActivity(), ComponentHost, GenericCutoverView {

    @Inject
    lateinit var navigator: Navigator

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var genericCutoverPresenter: GenericCutoverPresenter

    @ProvidePresenter
    fun providePresenter(): CutoverPresenter {
        // The presenter gets a string extra from the launching intent; if that extra is absent,
        // getStringExtra yields null and the null is passed on.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("BB7BM")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hook runs after super.onCreate, whereas onPause, onResume and onDestroy notify their
        // hooks before calling super.
        LifecycleHooks.onCreated(this, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The extra defaults to true when missing, so the superclass builds the menu unless the
        // launcher set false; then true is returned without the superclass's menu setup.
        return if (intent.getBooleanExtra(StringDecoder.decode("BB748"), true)) {
            super.onCreateOptionsMenu(menu)
        } else {
            true
        }
    }

    override fun onDestroy() {
        LifecycleHooks.onDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleHooks.onPaused(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onResumed(this)
        super.onResume()
    }

    override fun getDefaultToolbarConfig(): ToolbarStyle.Config? = null

    override fun openSearchForm(searchFormTab: SearchFormTab, meetingId: String?, tripId: String?) {
        val intent = SearchFormActivity.createIntent(this, searchFormTab, meetingId, tripId).apply {
            // REORDER_TO_FRONT brings an existing search form instance forward instead of stacking
            // a new one; finish then removes this screen so back does not return here.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        startActivity(intent)
        finish()
    }

    override fun handleDeepLink(url: String): Boolean {
        // This returns false only when the resolver succeeds with a route kind the presenter does
        // not handle; external links count as handled.
        return genericCutoverPresenter.routeUrl(url)
    }

    override fun loadCutoverPage(authToken: String, cutoverUrl: String) {
        loadPage(cutoverUrl, null, authHeaders(authToken), null)
    }

    override fun openTripsList(tripsListType: TripsListType) {
        navigator.openTripsList(this, tripsListType)
    }

    override fun openExternalUrl(url: String) {
        ExternalLinks.open(this, url)
    }

    override fun showLoadFailure() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun openTripsRoute(deepLinkRoute: DeepLinkRoute.Trips) {
        val intent = TripRoutingActivity.buildIntent(this, deepLinkRoute).apply {
            // Unlike openSearchForm, this screen is not finished and stays underneath.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        startActivity(intent)
    }

    override fun injectComponent(component: ActivityComponent) = component.inject(this)

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode("BB7B3")

        @JvmStatic
        @JvmOverloads
        fun buildIntent(context: Context, cutoverUrl: String, showToolbarMenu: Boolean = true): Intent = context.newIntent(GenericCutoverActivity::class.java,
                StringDecoder.decode("BB7Bi"), cutoverUrl
        ).apply {
            putExtra(StringDecoder.decode("BB7BQ"), showToolbarMenu)
        }
    }
}
