/*
 * Shows a cutover web page inside CutoverActivity and decides where the links clicked in it go.
 * Callers build the launch intent with createIntent, which stores the URL and a toolbar-menu flag
 * as extras. The CutoverPresenter gets its URL from that intent. Every intercepted URL is passed
 * to GenericCutoverPresenter, which calls back through the GenericCutoverView methods here to open
 * a native screen or hand the URL to UrlLauncher. Each lifecycle override also reports the state
 * change to ActivityLifecycleHelper.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.UrlNavigator

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.lifecycle.hooks.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import unnamed.AppComponent
import unnamed.ComponentInjectable
import unnamed.GenericCutoverView
import unnamed.IntentBuilder
import unnamed.ScreenSettings
import unnamed.SearchFormTab
import unnamed.TripsListType
import unnamed.UrlLauncher

import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverActivity
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverPresenter
import prisanix.oB55R1.aBTJs0.g4W8R5.wekZ30.TripRoutingActivity
import prisanix.oB55R1.aBTJs0.gef053.SearchFormActivity

/**
 * Generic cutover activity.
 * The [createIntent] function should be used to generate the intent.
 */
class GenericCutoverActivity : CutoverActivity(), ComponentInjectable, GenericCutoverView {
    /**
     * Set by injectWith and used only by showTripsList, so injection has to happen before a
     * trips-list link is handled.
     */
    @Inject
    internal lateinit var router: UrlNavigator

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var genericCutoverPresenter: GenericCutoverPresenter

    companion object {
        @JvmField
        val ARG_KEY: String = StringDecoder.decode("mmOMB")

        /**
         * This function returns an intent from the given context to use to open a [GenericCutoverActivity]
         * @param context the calling context
         * @param cutoverUrl the url to load on the webview
         * @param showToolbarMenu whether the options menu is shown
         *
         * @return An [Intent] for the calling context to use
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, cutoverUrl: String, showToolbarMenu: Boolean = true): Intent {
            // IntentBuilder receives the target class, a key and the URL to store, and the toolbar
            // flag is added afterwards as a separate Boolean extra.
            val intent = IntentBuilder.build(context, GenericCutoverActivity::class.java, StringDecoder.decode("mmOK9"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("mmOKS"), showToolbarMenu)
            return intent
        }
    }

    override fun injectWith(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Moxy calls this to build the CutoverPresenter, passing it the string read from the launch
     * intent; if the extra is missing, null is passed.
     */
    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("mmOm3")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onActivityCreated(this@GenericCutoverActivity, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // If the intent has no such extra, the default is true and the menu is shown, which
        // matches the createIntent default.
        val showToolbarMenu: Boolean = intent.getBooleanExtra(StringDecoder.decode("mmOmf"), true)
        return if (showToolbarMenu) {
            super.onCreateOptionsMenu(menu)
        } else {
            // Returning true without calling super skips the parent's menu setup, so no inherited
            // items are added.
            true
        }
    }

    override fun onDestroy() {
        // The helper is notified before super for destroy, pause and resume, but after super in
        // onCreate.
        ActivityLifecycleHelper.onActivityDestroyed(this@GenericCutoverActivity)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this@GenericCutoverActivity)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this@GenericCutoverActivity)
        super.onResume()
    }

    override fun interceptUrl(url: String): Boolean {
        // The result comes straight from the presenter, which returns false only for a matched
        // deep link it does not route itself.
        return genericCutoverPresenter.handleUrl(url)
    }

    override fun openUrl(url: String) {
        UrlLauncher.launch(this, url)
    }

    override fun screenConfig(): ScreenSettings.Config? {
        // No screen settings are supplied for this screen.
        return null
    }

    override fun loadCutover(authToken: String, cutoverUrl: String) {
        // The page is requested with headers that authHeaders builds from the token, and the
        // middle argument is passed as null.
        loadUrl(cutoverUrl, null, authHeaders(authToken))
    }

    override fun onLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun showSearchForm(searchFormTab: SearchFormTab, meetingId: String?, tripId: String?) {
        val intent = SearchFormActivity.createIntent(
                this@GenericCutoverActivity,
                searchFormTab,
                meetingId,
                tripId
        )

        //FLAG_ACTIVITY_REORDER_TO_FRONT = 0x00020000
        intent.flags = 0x00020000
        startActivity(intent)
        // Unlike showTrip, this also closes the cutover screen after the search form is started.
        finish()
    }

    override fun showTrip(deepLinkRoute: DeepLinkRoute.Trips) {
        val intent: Intent = TripRoutingActivity.createIntent(this, deepLinkRoute)

        //FLAG_ACTIVITY_REORDER_TO_FRONT = 0x00020000
        intent.flags = 0x00020000
        startActivity(intent)
    }

    override fun showTripsList(tripsListType: TripsListType) {
        // Delegates to the injected UrlNavigator and passes this activity as the context.
        router.openTripsList(this, tripsListType)
    }

}
