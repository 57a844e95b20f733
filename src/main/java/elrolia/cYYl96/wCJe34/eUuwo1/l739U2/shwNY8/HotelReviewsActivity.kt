/*
 * Web view screen that shows hotel reviews through a Moxy presenter. createIntent stores the URL
 * under a decoded extra key. provideCutoverPresenter reads it back when Moxy builds the presenter.
 * The presenter then calls openCutover with an auth token and URL, or calls showLoadError.
 */
package elrolia.cYYl96.wCJe34.eUuwo1.l739U2.shwNY8

import android.content.Context
import android.content.Intent
import android.os.Bundle
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.BaseWebViewActivity
import unnamed.CutoverView
import unnamed.TrackingPage
import unnamed.ViewCleaner
import unnamed.newIntent

class HotelReviewsActivity : BaseWebViewActivity(), CutoverView {
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleTracker.onCreated(this, savedInstanceState)
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroyed(this)
        super.onDestroy()
        // ViewCleaner.clear runs only after super.onDestroy has finished.
        ViewCleaner.clear()
    }

    fun getPageName(): TrackingPage.Category = TrackingPage.Category.HOTEL_DETAILS

    override fun shouldOverrideUrl(url: String): Boolean = false

    @ProvidePresenter
    fun provideCutoverPresenter(): CutoverPresenter {
        // getStringExtra returns null when the extra is absent, so the presenter can receive a
        // null URL. The key must stay identical to the one used in createIntent.
        return CutoverPresenter(cutoverUrl = intent.getStringExtra(StringDecoder.decode("D4K")))
    }

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // The auth token travels only in the headers built by createAuthHeaders, and the URL is
        // loaded unchanged.
        loadUrl(cutoverUrl, null, createAuthHeaders(authToken), null)
    }

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            return newIntent(context, HotelReviewsActivity::class.java, StringDecoder.decode("D4K"), cutoverUrl)
        }
    }
}
