/*
 * Hosts a web-based cutover page and turns link taps inside it into native navigation.
 * CutoverPresenter is built from an intent extra and asks the view to show the page through
 * showCutover. GenericCutoverPresenter receives each URL from handleDeepLink and calls back one of
 * the open or show methods here. Lifecycle callbacks report to ActivityTracker. The companion
 * builds the intents that launch this screen.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.RouteInterceptor
import com.client.app.ui.cutover.CutoverActivity
import com.client.app.ui.cutover.CutoverPresenter
import renvoRix.j40Dc9.kbeXT6.cgN2Z1.SearchFormActivity
import renvoRix.j40Dc9.kbeXT6.lBQib1.stUDy2.TripRoutingActivity
import runtime.tracking.ActivityTracker
import runtime.strings.StringDecoder
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityComponent
import unnamed.CutoverCallbacks
import unnamed.CutoverView
import unnamed.ExternalLinks
import unnamed.GenericCutoverView
import unnamed.Inject
import unnamed.IntentBuilder
import unnamed.SearchTab
import unnamed.TripsListType

class GenericCutoverActivity : CutoverActivity(), CutoverView, GenericCutoverView {

    /**
     * This is lateinit, so injectComponent must fill it before showTripsList runs, or the access
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var deepLinkRouter: RouteInterceptor

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var genericCutoverPresenter: GenericCutoverPresenter

    override fun injectComponent(component: ActivityComponent) {
        // Fills every @Inject field of this activity, including deepLinkRouter, from the given
        // component.
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)

        // Creation is tracked after the base setup. Pause, resume and destroy are tracked before
        // their base calls.
        ActivityTracker.trackCreate(this, savedInstanceState)
    }

    override fun onDestroy(){
        ActivityTracker.trackDestroy(this)

        super.onDestroy()
    }

    override fun onPause(){
        ActivityTracker.trackPause(this)

        super.onPause()
    }

    override fun onResume(){
        ActivityTracker.trackResume(this)

        super.onResume()
    }

    override fun showCutover(authToken: String, cutoverUrl: String) {
        // The auth token goes along as an extra built by authExtra, and null is passed as the
        // second argument.
        loadUrl(cutoverUrl, null, authToken.authExtra())
    }

    /**
     * Returning true means the presenter consumed the URL. False leaves it to the caller.
     */
    override fun handleDeepLink(url: String): Boolean = genericCutoverPresenter.handleUrl(url)

    override fun getToolbarConfig(): CutoverCallbacks.ScreenId? = null

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The default of true means an intent without this extra still gets the base menu. When
        // the extra is false, the base menu is skipped and true is returned.
        if (intent.getBooleanExtra(StringDecoder.decode("WxIx6"), true)) {
            return super.onCreateOptionsMenu(menu)
        }
        return true
    }

    override fun openSearchForm(searchFormTab: SearchTab, meetingId: String?, tripId: String?) {
        // REORDER_TO_FRONT brings an existing search form instance forward instead of stacking a
        // new one. finish then drops this screen, unlike openTrips, which keeps it in the back
        // stack.
        startActivity(SearchFormActivity.createIntent(this, searchFormTab, meetingId, tripId).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
        finish()
    }

    override fun openExternalUrl(url: String) {
        ExternalLinks.openUrl(this, url)
    }

    override fun openTrips(deepLinkRoute: DeepLinkRoute.Trips) {
        startActivity(TripRoutingActivity.createIntent(this, deepLinkRoute).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
    }

    override fun showTripsList(tripsListType: TripsListType) {
        deepLinkRouter.open(this, tripsListType)
    }

    override fun showLoadError() {
        showMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    @ProvidePresenter
    fun provideCutoverPresenter() = CutoverPresenter(intent.getStringExtra(StringDecoder.decode("WxIxs")))

    companion object {

        // @JvmField exposes this as a plain static field to Java callers.
        @JvmField
        val CUTOVER_TAG: String = StringDecoder.decode("WxIxG")

        /**
         * Returns an [Intent] that should be used to start this activity.
         *
         * @property context Context to use when creating the intent.
         * @property cutoverUrl The URL to display.
         *
         * @return Intent that opens this activity with the given URL.
         */
        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String): Intent = newIntentWithMenu(context, cutoverUrl, true)

        /**
         * Returns an [Intent] that should be used to start this activity.
         *
         * @property context Context to use when creating the intent.
         * @property cutoverUrl The URL to display.
         * @property showToolbarMenu Whether the toolbar options menu should be shown.
         *
         * @return Intent that opens this activity with the given URL.
         */
        @JvmStatic
        fun newIntentWithMenu(context: Context, cutoverUrl: String, showToolbarMenu: Boolean = true): Intent
                = IntentBuilder.build(context, GenericCutoverActivity::class.java, StringDecoder.decode("WxIB"), cutoverUrl).apply {
                    putExtra(StringDecoder.decode("WxI7"), showToolbarMenu)
                }

    }

}
