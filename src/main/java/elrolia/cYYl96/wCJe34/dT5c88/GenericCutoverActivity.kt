package elrolia.cYYl96.wCJe34.dT5c88

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.common.interceptor.DeepLinkRoute
import kotlin.jvm.JvmStatic
import elrolia.cYYl96.wCJe34.kMej00.bkaQr2.TripRoutingActivity
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.ActivityIntents
import unnamed.Analytics
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity
import unnamed.CutoverView
import unnamed.GenericCutoverView
import unnamed.Injected
import unnamed.SearchFormTab
import unnamed.TripsListType
import unnamed.UrlLauncher

/**
 * Screen that shows a cutover web page and hands links it recognises to native screens instead of
 * the web view.
 */
internal class GenericCutoverActivity : BaseActivity(), CutoverView, GenericCutoverView {
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var genericCutoverPresenter: GenericCutoverPresenter

    @Injected
    lateinit var deepLinkInterceptor: DeepLinkInterceptor

    companion object {
        /**
         * Both factories set the toolbar menu flag; this one always shows the menu.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, cutoverUrl: String): Intent =
                createIntentWithToolbar(context, cutoverUrl, true)

        /**
         * The URL goes in as an extra for the presenter to read; showToolbarMenu decides whether
         * the menu is inflated.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntentWithToolbar(context: Context, cutoverUrl: String, showToolbarMenu: Boolean = true): Intent =
                ActivityIntents.newIntent(
                        context,
                        GenericCutoverActivity::class.java,
                        StringDecoder.decode("33qQ"),
                        cutoverUrl
                ).apply { putExtra(StringDecoder.decode("33qq"), showToolbarMenu) }
    }

    /**
     * Returns null, so no analytics screen is reported for this activity.
     */
    override fun analyticsScreen(): Analytics.AnalyticsScreen? {
        return null
    }

    override fun inject(component: ActivityComponent) = component.inject(this)

    /**
     * Tracking runs after super so the activity is set up before it is recorded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleTracker.trackCreate(this, savedInstanceState)
    }

    /**
     * Tracking runs before super in pause, resume and destroy.
     */
    override fun onPause() {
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

    /**
     * Returning true means the presenter handled the URL, either by routing it or by opening it
     * externally.
     */
    override fun shouldOverrideUrl(url: String): Boolean = genericCutoverPresenter.handleUrl(url)

    override fun showFailToLoad() = showMessage(getString(R.string.general_msg_failToLoadWebContent), false)

    /**
     * The auth token goes only into request headers, never into the URL.
     */
    override fun showCutover(authToken: String, cutoverUrl: String) {
        loadWithHeaders(cutoverUrl, null, authHeaders(authToken), null)
    }

    /**
     * If the extra is absent the default is true and the normal menu is built; otherwise returning
     * true without inflating leaves the menu empty.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean =
            if (intent.getBooleanExtra(StringDecoder.decode("33qDH"), true)) super.onCreateOptionsMenu(menu) else true

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // A missing extra gives null here, which is passed to the presenter unchanged.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("33qDB")))
    }

    override fun openTrips(deepLinkRoute: DeepLinkRoute.Trips) {
        // Reorder-to-front brings an existing instance forward instead of stacking a new copy.
        startActivity(TripRoutingActivity.createIntent(this, deepLinkRoute).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
    }

    override fun openSearchForm(searchFormTab: SearchFormTab, meetingId: String?, tripId: String?) {
        val intent = SearchFormActivity.newIntent(this, searchFormTab, meetingId, tripId).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        startActivity(intent)
        // Unlike the other routes, this one closes the cutover so Back does not return to it.
        finish()
    }

    override fun openExternalUrl(url: String) {
        UrlLauncher.openUrl(this, url)
    }

    override fun openTripsList(tripsListType: TripsListType) {
        deepLinkInterceptor.open(this, tripsListType)
    }
}
