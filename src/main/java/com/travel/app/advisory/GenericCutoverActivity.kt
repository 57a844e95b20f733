/*
 * Shows a cutover web page with authorization headers and routes links tapped inside it to native
 * screens. Moxy builds a CutoverPresenter from a launch extra, and that presenter calls
 * showCutoverPage. Each URL the page tries to open goes through shouldOverrideUrl to
 * GenericCutoverPresenter.handleUrl. That presenter calls back one of the navigate, showTripsList
 * or openExternalUrl methods here. Every lifecycle callback is also reported to
 * ActivityEventDispatcher.
 */
package com.travel.app.advisory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import com.dravavo.app.R
import com.example.app.search.SearchFormActivity
import com.travel.app.zalrano.ZalraNoActivity
import app.travel.mobile.trips.routing.TripRoutingActivity
import com.travel.mobile.checkout.cutover.BaseCutoverActivity
import com.travel.mobile.checkout.cutover.CutoverPresenter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.hooks.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.AppComponent
import unnamed.BrowserUtils
import unnamed.CutoverView
import unnamed.DeepLink
import unnamed.GenericCutoverView
import unnamed.IntentFactory
import unnamed.ScreenTracking
import unnamed.SearchFormTab
import unnamed.TripsListType

class GenericCutoverActivity : BaseCutoverActivity(), CutoverView, GenericCutoverView {

    @Inject
    lateinit var appComponent: AppComponent

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter
    @InjectPresenter
    lateinit var genericCutoverPresenter: GenericCutoverPresenter

    /**
     * Loads the page through the base class's openCutover, sending headers that buildAuthHeaders
     * builds from the token and leaving the middle argument null.
     */
    override fun showCutoverPage(authToken: String, cutoverUrl: String) {
        openCutover(cutoverUrl, null, buildAuthHeaders(authToken))
    }

    /**
     * Moxy calls this to build the presenter, passing it a string extra read from the launching
     * intent; getStringExtra gives null when that extra is absent.
     */
    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("wwxw0")))
    }

    /**
     * The zalraNo flag picks the target screen: when it is enabled, ZalraNoActivity gets only the
     * tab and trip id, so meetingId is dropped; otherwise SearchFormActivity gets all three
     * values.
     */
    override fun navigateToSearch(searchFormTab: SearchFormTab, meetingId: String?, tripId: String?) {
        val intent = if (appComponent.zalraNo.isEnabled) {
            ZalraNoActivity.createIntent(this, searchFormTab, tripId)
        } else {
            SearchFormActivity.createIntentWithMeetingAndTrip(this, searchFormTab, meetingId, tripId)
        }
        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        // Closes the cutover page so Back does not return to it.
        finish()
    }

    /**
     * Unlike navigateToSearch, this does not finish, so Back returns to the cutover page.
     */
    override fun navigateToTripRouting(deepLinkRoute: DeepLink.TripRoute) {
        val intent = TripRoutingActivity.createIntent(this, deepLinkRoute)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    override fun showTripsList(tripsListType: TripsListType) {
        // Needs appComponent, which is lateinit, so it throws if it runs before injectComponent.
        appComponent.openTripsList(this, tripsListType)
    }

    override fun openExternalUrl(url: String) {
        BrowserUtils.openUrl(this, url)
    }

    /**
     * The result comes straight from the presenter, which returns true whenever it has routed the
     * URL itself.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        return genericCutoverPresenter.handleUrl(url)
    }

    /**
     * Returns null, so this screen reports no tracking page.
     */
    override fun getPageName(): ScreenTracking.Page? = null

    /**
     * Fills appComponent through Dagger.
     */
    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun showLoadError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    /**
     * Here the dispatcher is notified after super.onCreate, while the other lifecycle methods
     * notify it before calling super.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityEventDispatcher.onCreate(this, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The extra defaults to true, so the base menu is shown unless a caller passed false;
        // false returns true without letting the base class add items.
        return if (intent.getBooleanExtra(StringDecoder.decode("wwxwW"), true)) {
            super.onCreateOptionsMenu(menu)
        } else {
            true
        }
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onResume(this)
        super.onResume()
    }

    /**
     * TAG is built from a decoded string.
     */
    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode("wwxw4")

        /**
         * Factory method to create an Intent to launch [GenericCutoverActivity].
         *
         * @param context The app Context
         * @param cutoverUrl The URL of the cutover page to show
         * @param showToolbarMenu If true, this activity's toolbar shows the options menu items
         *
         * @return An Intent object to launch this Activity
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, cutoverUrl: String, showToolbarMenu: Boolean = true): Intent {
            // IntentFactory receives the URL together with its key. @JvmOverloads also gives Java
            // callers a two-argument form in which showToolbarMenu is true.
            val intent = IntentFactory.create(
                context,
                GenericCutoverActivity::class.java,
                StringDecoder.decode("wwx2U"),
                cutoverUrl
            )
            intent.putExtra(StringDecoder.decode("wwx2w"), showToolbarMenu)
            return intent
        }
    }
}
