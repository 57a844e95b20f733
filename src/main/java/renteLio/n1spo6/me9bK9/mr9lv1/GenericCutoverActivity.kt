package renteLio.n1spo6.me9bK9.mr9lv1

import app.checkout.cutback.CutoverPresenter
import app.checkout.cutback.WebCutoverActivity
import app.trip.routing.TripRoutingActivity
import com.dravavo.app.common.interceptor.Navigator
import core.crypto.StringDecoder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject
import renteLio.n1spo6.me9bK9.aLglM6.SearchFormActivity
import app.core.runtime.ToastManager

class GenericCutoverActivity : WebCutoverActivity(), CutoverView, GenericCutoverView {

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode("PPcYL")

        /**
         * Build an intent for [GenericCutoverActivity].
         *
         * @param context context
         * @param cutoverUrl cutover URL
         * @return intent to start the activity
         */
        @JvmStatic
        fun createIntent(context: android.content.Context, cutoverUrl: String): android.content.Intent {
            // Delegates with the toolbar menu shown, so callers that don't choose get the full
            // menu.
            return createIntentWithMenu(context, cutoverUrl, true)
        }

        /**
         * Build an intent for [GenericCutoverActivity].
         * Allows to show or hide the toolbar menu
         *
         * @param context context
         * @param cutoverUrl cutover URL
         * @param showToolbarMenu flag to be set if the toolbar menu should be shown
         * @return intent to start the activity
         */
        @JvmStatic
        fun createIntentWithMenu(context: android.content.Context, cutoverUrl: String, showToolbarMenu: Boolean = true): android.content.Intent {
            // The cutover URL goes in as an extra under a decoded key. The menu flag is stored
            // beside it so onCreateOptionsMenu can read it back.
            val intent = ActivityIntents.build(context, GenericCutoverActivity::class.java, StringDecoder.decode("PPcAF"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("PPcAV"), showToolbarMenu)
            return intent
        }
    }

    /**
     * Factory for [CutoverPresenter]
     */
    @ProvidePresenter
    fun provideCutoverPresenter(): CutoverPresenter {
        // Moxy calls this factory to build the presenter from a launch-intent extra.
        // getStringExtra returns null when that extra is absent.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("PPcYt")))
    }

    /**
     * Handles deep-link resolution for URLs the web view is about to load. It is separate from
     * cutoverPresenter, which gets the URL.
     */
    @InjectPresenter
    lateinit var genericCutoverPresenter: GenericCutoverPresenter

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @Inject lateinit var navigator: Navigator


    /**
     * Loads the desired cutover URL in the web view
     *
     * @param authToken required to authenticate in the call of the cutover url
     */
    override fun loadCutoverWithToken(authToken: String, cutoverUrl: String) {
        // The token goes only into the analytics params. No second argument is passed, only null.
        openCutover(cutoverUrl, null,
                buildAnalyticsParams(authToken))
    }


     /**
      * Opens a trip
      *
      * @param deepLinkRoute required to open a trip
      */
    override fun openTrip(deepLinkRoute: com.dravavo.app.common.interceptor.DeepLinkRoute.Trips) {
        val intent = TripRoutingActivity.createIntent(this, deepLinkRoute)
        // REORDER_TO_FRONT brings an existing trip-routing activity forward instead of stacking a
        // duplicate. This activity stays open underneath.
        intent.flags = android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }


    /**
     * Tries to open a trips list given its [tripsListType]
     *
     * @param tripsListType The filter type of the trip list to open
     */
    override fun openTripsList(tripsListType: TripType) {
        navigator.openTripList(this, tripsListType)
    }

    /**
     * Try to open a URL
     *
     * @param url The url to open
     */
    override fun openUrl(url: String) {
        IntentLauncher.openUrl(this, url)
    }

    /**
     * Tries to open a search form given its [searchFormTab], [meetingId] and [tripId]
     *
     * @param searchFormTab the desired LOB
     * @param meetingId the id of the meeting
     * @param tripId the trip id
     */
    override fun openSearchForm(searchFormTab: SearchMode, meetingId: String?, tripId: String?) {
        val intent = SearchFormActivity.createIntent(this, searchFormTab, meetingId, tripId)
        // Same reordering as for trips, but this screen finishes afterwards, so back does not
        // return to the cutover.
        intent.flags = android.content.Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
        // Close once we've set the intent to open a new search form
        finish()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        ToastManager.onActivityCreated(this, savedInstanceState)
    }

    /**
     * Returns null so no navigation-menu entry is reported as current for this screen.
     */
    override fun getCurrentMenuEntry(): NavigationMenu.Entry? {
        return null
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu?): Boolean {
        // The menu shows by default when the extra is missing. When it is false, the menu is
        // reported as handled with true, but super is skipped, so no items are added.
        return if (intent.getBooleanExtra(StringDecoder.decode("PPcYZ"), true)) {
            super.onCreateOptionsMenu(menu)
        } else {
            true
        }
    }

    override fun onPause() {
        // The toast hook runs before super.onPause, so it sees the activity while it is still
        // resumed.
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        // Toasts are attached before super.onResume, so they are ready by the time the activity
        // becomes interactive.
        ToastManager.attachActivity(this)
        super.onResume()
    }

    override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun handleUrlLoad(url: String): Boolean {
        // Returns true when the presenter consumed the URL, either by navigating or by opening it
        // externally. False lets the web view load it.
        val resolution = genericCutoverPresenter.resolveUrl(url)
        return resolution

    }

    /**
     * Shows the message that the web content failed to load
     */
    override fun showLoadError() {
        // Ends the screen with a failure flag and a fail-to-load message for the caller, instead
        // of showing an empty page.
        finishWithResult(getString(com.dravavo.app.R.string.general_msg_failToLoadWebContent), false)
    }
}
