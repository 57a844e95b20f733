/*
 * Web screen for hotel reviews. A CutoverPresenter, built from a string extra of the launching
 * intent, calls back openCutoverUrl to load the page with auth headers, or showLoadError on
 * failure. Lifecycle callbacks report to ActivityLifecycleHelper, and onDestroy ends with
 * ScreenCleanup after super.onDestroy.
 */
package prisanix.oB55R1.aBTJs0.wIAQL7.jtml48.f4otJ1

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

class HotelReviewsActivity : CutoverActivity(), CutoverView {
    override fun showLoadError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }
    override val trackingPage: Tracking.Page
        get() = Tracking.Page.HOTEL_DETAILS

    /**
     * Returns false for every URL, so this screen claims none of them itself.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        return false
    }

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs before the helper call, so the base setup is complete when the
        // helper sees the activity.
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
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
        // A missing extra makes getStringExtra return null, which is passed to the presenter as
        // is.
        return CutoverPresenter(
            intent.getStringExtra(
                StringDecoder.decode(
                    "MpF"
                )
            )
        )
    }

    override fun openCutoverUrl(authToken: String, cutoverUrl: String) {
        // Passes null as the second argument and the headers built from the token as the third.
        loadUrl(cutoverUrl, null, authHeaders(authToken))
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // Only the URL extra is added here; the product-detail intent also carries an extra
            // boolean.
            return IntentHelper.newIntent(
                context,
                HotelReviewsActivity::class.java,
                StringDecoder.decode(
                    "MpC"
                ),
                cutoverUrl
            )
        }
    }
}
