/*
 * Shows a trip cutover web page inside the ScreenActivity base, with a Moxy-managed
 * CutoverPresenter deciding what to load. The presenter is built from a string extra of the
 * launching intent. It calls back through the CutoverView methods: openCutover loads the page with
 * authorization headers, and onContentLoadFailed shows an error. Lifecycle events are passed to
 * ActivityLifecycleHelper, and links go to UrlNavigator.
 */
package pelroLin.j2pY49.qOUUj5.rex169.vgw3l1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3.CutoverPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.AnalyticsScreen
import unnamed.CutoverView
import unnamed.IntentHelper
import unnamed.ScreenActivity
import unnamed.UrlNavigator

class TripCutoverActivity : ScreenActivity(), CutoverView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            return IntentHelper.newIntent(
                    context,
                    TripCutoverActivity::class.java,
                    StringDecoder.decode("1hTR"), cutoverUrl
            )
        }
    }

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("1hTI")))
    }

    // Loads the cutover page with the auth token passed as request headers
    override fun openCutover(authToken: String, cutoverUrl: String) {
        loadPage(cutoverUrl, null, authHeaders(authToken), null)
    }

    override fun onContentLoadFailed() {
        showError(getString(com.dravavo.app.R.string.general_msg_failToLoadWebContent), false)
    }

    override fun screenName(): AnalyticsScreen.ScreenName? {
        return null
    }

    /**
     * Returns false for every url.
     */
    override fun shouldHandleUrl(url: String): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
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
    }

    override fun openUrl(url: String) {
        UrlNavigator.open(this, url)
    }
}
