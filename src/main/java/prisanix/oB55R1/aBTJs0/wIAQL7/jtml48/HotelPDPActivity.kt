/*
 * Web screen that shows a hotel page. A CutoverPresenter, built from a string taken from the
 * launching intent, drives it through the CutoverView callbacks: openCutoverUrl loads the given
 * URL with auth headers, and showLoadError reports a failure. Each lifecycle callback also reports
 * to ActivityLifecycleHelper, and onDestroy ends with ScreenCleanup.
 */
package prisanix.oB55R1.aBTJs0.wIAQL7.jtml48

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import huf6b4.gCr606.InjectPresenter
import huf6b4.gCr606.ProvidePresenter

import runtime.strings.StringDecoder
import runtime.hooks.activity.ActivityLifecycleHelper

import unnamed.CutoverView
import unnamed.IntentHelper
import unnamed.ScreenCleanup
import unnamed.Tracking

import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverActivity
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverPresenter

class HotelPDPActivity : CutoverActivity(), CutoverView {
    /**
     * Shows the shared web-content load error string rather than one specific to this page.
     */
    override fun showLoadError() {
        showErrorMessage(
            getString(R.string.general_msg_failToLoadWebContent),
            false
        )
    }
    override val trackingPage: Tracking.Page
        get() = Tracking.Page.HOTEL_PDP

    /**
     * Returns false for every URL, so this screen claims none of them itself.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        return false
    }

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the helper is called only once the base setup has
        // finished.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
        // Runs after super.onDestroy has returned, as the last step of teardown.
        ScreenCleanup.afterDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    @ProvidePresenter
    fun createPresenter(): CutoverPresenter {
        // getStringExtra returns null when the extra is absent, so the presenter can receive null.
        return CutoverPresenter(
            intent.getStringExtra(
                StringDecoder.decode("MEF")
            )
        )
    }

    override fun openCutoverUrl(authToken: String, cutoverUrl: String) {
        loadUrl(
            cutoverUrl,
            null,
            authHeaders(authToken)
        )
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            val intent = IntentHelper.newIntent(
                context,
                HotelPDPActivity::class.java,
                StringDecoder.decode("MEW"),
                cutoverUrl
            )
            // Adds a boolean extra set to false next to the URL extra that IntentHelper.newIntent
            // already put in.
            intent.putExtra(
                StringDecoder.decode("MEe"),
                false
            )
            return intent
        }
    }
}
