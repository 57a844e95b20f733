/*
 * Hosts a web page screen built on CutoverActivity and turns links opened inside it into native
 * screens. Moxy builds CutoverPresenter from a URL read from the launch intent, and startCutover
 * loads that URL with headers made from an auth token. Each link goes through handleDeepLink to
 * GenericCutoverPresenter, which calls back into openTripsList, openTrips, openSearchForm or
 * openUrl. Lifecycle callbacks also report to ActivityLifecycleHelper.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.Navigator

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import guard.strings.StringDecoder
import guard.lifecycle.ActivityLifecycleHelper

import client.mobile.app.web.checkout.CutoverActivity
import client.mobile.app.web.checkout.CutoverPresenter
import miriNor.op9R06.wPcVo0.icf6n8.oCTtJ1.TripRoutingActivity
import miriNor.op9R06.wPcVo0.snqWX4.SearchFormActivity

import unnamed.ActivityComponent
import unnamed.CutoverView
import unnamed.GenericCutoverView
import unnamed.IntentUtils
import unnamed.SearchFormTab
import unnamed.ToolbarTitle
import unnamed.TripsListType
import unnamed.launchUrl

/**
 * A generic activity to display the incoming URL.
 */
class GenericCutoverActivity : CutoverActivity(), CutoverView, GenericCutoverView {

    companion object {
        @JvmField
        val INTENT_EXTRA: String = StringDecoder.decode("rEnDz")

        /**
         * Because of JvmOverloads, Java callers also get a two-argument form in which
         * showToolbarMenu is true. The URL is stored by IntentUtils.newIntent under one decoded
         * key and the flag under another.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, cutoverUrl: String, showToolbarMenu: Boolean = true): Intent {
            val intent = IntentUtils.newIntent(context, GenericCutoverActivity::class.java, StringDecoder.decode("rEnD2"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("rEnDy"), showToolbarMenu)
            return intent
        }
    }

    /**
     * Only openTripsList uses the injected router.
     */
    @Inject
    lateinit var router: Navigator

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var genericCutoverPresenter: GenericCutoverPresenter

    public override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onCreated(this, savedInstanceState)
    }

    /**
     * If the boolean extra is false, this returns true without calling super, so the parent's menu
     * items are never added. If the extra is missing it defaults to true and the parent's menu is
     * built.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return if (intent.getBooleanExtra(StringDecoder.decode("rEn1W"), true))
            super.onCreateOptionsMenu(menu)
        else
            true
    }

    /**
     * Here and in onPause and onDestroy the helper runs before super, while in onCreate it runs
     * after super.
     */
    override fun onResume() {
        ActivityLifecycleHelper.onResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroyed(this)
        super.onDestroy()
    }

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    /**
     * The token is passed only through createAuthHeaders, and the second loadUrl argument is null.
     */
    override fun startCutover(authToken: String, cutoverUrl: String) {
        loadUrl(cutoverUrl, null, createAuthHeaders(authToken))
    }

    /**
     * The presenter's result is returned unchanged. It is false only when a Routed event carries a
     * route type this screen does not open.
     */
    override fun handleDeepLink(url: String): Boolean {
        return genericCutoverPresenter.resolveUrl(url)
    }

    override fun getCustomTitle(): ToolbarTitle.Custom? = null

    /**
     * REORDER_TO_FRONT brings an existing search form activity forward. finish then closes this
     * screen, whereas openTrips leaves it on the back stack.
     */
    override fun openSearchForm(searchFormTab: SearchFormTab, meetingId: String?, tripId: String?) {
        startActivity(SearchFormActivity.createIntent(this, searchFormTab, meetingId, tripId).apply {
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        })
        finish()
    }

    override fun openTrips(deepLinkRoute: DeepLinkRoute.Trips) {
        val intent = TripRoutingActivity.createIntent(this, deepLinkRoute)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    override fun openUrl(url: String) {
        this.launchUrl(url)
    }

    override fun openTripsList(tripsListType: TripsListType) {
        router.showTripsList(this, tripsListType)
    }

    /**
     * Moxy calls this to build CutoverPresenter. getStringExtra returns null when the extra is
     * absent, so the presenter may receive null.
     */
    @ProvidePresenter
    fun provideCutoverPresenter(): CutoverPresenter {
        val cutoverUrl = intent.getStringExtra(StringDecoder.decode("rEn1Z"))
        return CutoverPresenter(cutoverUrl)
    }
}
