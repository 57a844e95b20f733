/*
 * Hosts a cutover web page and serves as the Moxy view for two presenters. CutoverPresenter is
 * built from a string extra on the launching intent. The activity forwards each URL to routeUrl,
 * where GenericCutoverPresenter chooses a destination. The presenter then calls back into
 * openTrips, openTripsList, openSearchForm or openUrl. openCutover starts the page with headers
 * built from an auth token, and the lifecycle callbacks report to LifecycleTracker.
 */
package ncg646.veBw33.uAsOt8.s0oHn1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.TripsNavigator
import runtime.strings.StringDecoder
import runtime.lifecycle.LifecycleTracker
import javax.inject.Inject
import ncg646.veBw33.uAsOt8.bX7is3.pXFnz9.BaseCheckoutActivity
import ncg646.veBw33.uAsOt8.bX7is3.pXFnz9.CutoverPresenter
import ncg646.veBw33.uAsOt8.erWTL1.ya05p6.TripRoutingActivity
import ncg646.veBw33.uAsOt8.zbyre1.SearchFormActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.CutoverHost
import unnamed.GenericCutoverView
import unnamed.ActivityComponent
import unnamed.IntentHelper
import unnamed.SearchFormTab
import unnamed.ToolbarConfig
import unnamed.TripsListType
import unnamed.WebNavigator

class GenericCutoverActivity : BaseCheckoutActivity(), CutoverHost, GenericCutoverView {

    companion object {
        @JvmField
        val EXTRA_KEY = StringDecoder.decode("ZLvZT")

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // Passes true, so intents built here always show the toolbar menu.
            return createIntentWithMenu(context, cutoverUrl, true)
        }

        @JvmStatic
        fun createIntentWithMenu(
            context: Context,
            cutoverUrl: String,
            showToolbarMenu: Boolean = true,
        ): Intent {
            // The cutover URL goes in through IntentHelper under a decoded key, and the menu flag
            // is then added as a boolean extra.
            return IntentHelper.create(
                context,
                GenericCutoverActivity::class.java,
                StringDecoder.decode("ZLvR"),
                cutoverUrl
            ).apply {
                putExtra(StringDecoder.decode("ZLvQ"), showToolbarMenu)
            }
        }
    }

    @InjectPresenter lateinit var cutoverPresenter: CutoverPresenter
    @InjectPresenter lateinit var genericCutoverPresenter: GenericCutoverPresenter

    @Inject lateinit var tripsNavigator: TripsNavigator

    /**
     * Moxy calls this to build CutoverPresenter; the string extra is null when the intent lacks
     * that key.
     */
    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("ZLvSj")))
    }

    override fun getToolbarState(): ToolbarConfig.ToolbarState? = null

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creation is reported after the base class runs, while destroy and pause are reported
        // before it.
        LifecycleTracker.trackCreate(this, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Defaults to true, so an intent without this extra still gets the base class menu; when
        // false, the method returns true without calling super, so the base class adds no items.
        val showToolbarMenu = intent.getBooleanExtra(StringDecoder.decode("ZLvZ5"), true)
        return if (showToolbarMenu) {
            super.onCreateOptionsMenu(menu)
        } else {
            true
        }
    }

    override fun onDestroy() {
        LifecycleTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleTracker.trackResume(this)
        super.onResume()
    }

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // The token is turned into headers by authHeaders and passed along with the URL.
        startCutover(cutoverUrl, null, authHeaders(authToken))
    }

    override fun routeUrl(url: String): Boolean {
        // Returns false only when the URL resolves to a deep link of a kind the presenter does not
        // handle.
        return genericCutoverPresenter.routeUrl(url)
    }

    override fun openSearchForm(
        searchFormTab: SearchFormTab,
        meetingId: String?,
        tripId: String?
    ) {
        val intent = SearchFormActivity.intentFactory.createIntent(
            this,
            searchFormTab,
            meetingId,
            tripId
        )
        // REORDER_TO_FRONT brings an existing search form activity forward instead of stacking a
        // new one, and finish then closes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        finish()
    }

    override fun openTrips(deepLinkRoute: DeepLinkRoute.Trips) {
        val intent = TripRoutingActivity.factory.createIntent(this, deepLinkRoute).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        // Unlike openSearchForm, this leaves the cutover screen open underneath.
        startActivity(intent)
    }

    override fun openTripsList(tripsListType: TripsListType) {
        tripsNavigator.open(this, tripsListType)
    }

    override fun openUrl(url: String) {
        WebNavigator.open(this, url)
    }

    override fun showLoadError() {
        // Shows the generic failed-to-load-web-content message.
        showMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }
}
