/*
 * Opens a reviews web page through a presenter: Moxy creates the CutoverPresenter from a string
 * extra of the launching intent. The presenter answers through CutoverView, either with
 * openCutoverUrl, which loads the page with auth headers, or with showLoadError. Every lifecycle
 * event goes to ActivityLifecycleHelper before super, except onCreate, where the helper is called
 * only after super.onCreate returns. Destroying the screen also clears the web session.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.rAipK9.v3Sft0

import android.content.Context
import android.content.Intent
import android.os.Bundle
import client.mobile.app.web.checkout.CutoverActivity
import client.mobile.app.web.checkout.CutoverPresenter
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protect.lifecycle.ActivityLifecycleHelper
import protect.strings.StringDecoder
import unnamed.CutoverView
import unnamed.IntentBuilder
import unnamed.ScreenTracking
import unnamed.WebSessionCleaner

class HotelReviewsActivity : CutoverActivity(), CutoverView {
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ActivityLifecycleHelper.onActivityCreated(this, bundle)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.stopService(this)
        super.onDestroy()
        WebSessionCleaner.clear()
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
    fun createCutoverPresenter(): CutoverPresenter {
        // A missing extra gives null from getStringExtra, and that null reaches the presenter as
        // is.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("ElW")))
    }

    override fun openCutoverUrl(authToken: String, cutoverUrl: String) {
        loadUrl(cutoverUrl, null, createAuthHeaders(authToken))
    }

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        return false
    }

    companion object Companion {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // Unlike the product-page intent, this one adds no boolean extra; it carries only the
            // key and URL handed to IntentBuilder.
            return IntentBuilder.create(context, HotelReviewsActivity::class.java, StringDecoder.decode("ElA"), cutoverUrl)
        }
    }

    override fun screen(): ScreenTracking.Screen = ScreenTracking.Screen.HOTEL_DETAILS
}
