/*
 * Shows hotel reviews in a web view by loading a cutover URL with authentication headers. The
 * presenter provider reads that URL from an intent extra and hands it to CutoverPresenter. The
 * presenter later calls back through the CutoverView methods, either with a token to load or to
 * report a failure. Lifecycle stages are reported to a helper, and destruction clears the web view
 * session.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.g0sIt6.ik7ud6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3.CutoverPresenter
import kwTyf1.dQ1WI2.InjectPresenter
import kwTyf1.dQ1WI2.ProvidePresenter
import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.AnalyticsScreen
import unnamed.BaseWebViewActivity
import unnamed.CutoverView
import unnamed.IntentUtils
import unnamed.WebViewSession

class HotelReviewsActivity : BaseWebViewActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // getStringExtra gives null when the extra is absent, and the presenter is then built with
        // a null URL.
        val cutoverUrl = intent.getStringExtra(StringDecoder.decode("hzg"))
        return CutoverPresenter(cutoverUrl)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Here the helper is notified after super.onCreate, not before it.
        ActivityLifecycleHelper.onActivityCreated(this, bundle)
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
        // The session is cleared only after the superclass has finished its own teardown.
        WebViewSession.clear()
    }

    override fun getPageType(): AnalyticsScreen.ScreenName {
        return AnalyticsScreen.ScreenName.HOTEL_DETAILS
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // Returning false for every URL means this activity takes over none of them itself.
        return false
    }

    override fun loadCutoverUrl(authToken: String, cutoverUrl: String) {
        val id = null
        // The token is turned into request headers, and both the id and the final argument are
        // passed as null.
        loadUrl(cutoverUrl, id, createAuthHeaders(authToken), null)
    }

    override fun showLoadError() {
        val message = getString(R.string.general_msg_failToLoadWebContent)
        showErrorMessage(message, false)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // IntentUtils builds the intent and places the URL under a decoded key.
            return IntentUtils.newIntent(context, HotelReviewsActivity::class.java, StringDecoder.decode("hzJ"), cutoverUrl)
        }
    }
}
