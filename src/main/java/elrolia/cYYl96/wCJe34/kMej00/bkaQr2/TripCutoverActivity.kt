/*
 * Opens a cutover URL in the shared web view screen. createIntent stores the URL as an extra, and
 * createPresenter reads it back under a key decoded from the same literal. It passes that URL to
 * CutoverPresenter, which then calls back into openCutover or showLoadError. Each lifecycle
 * callback also reports to ActivityLifecycleTracker.
 */
package elrolia.cYYl96.wCJe34.kMej00.bkaQr2

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import android.content.Context
import android.os.Bundle
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter
import com.dravavo.app.R
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.Intents
import unnamed.CutoverView
import unnamed.BaseWebViewActivity
import unnamed.UrlLauncher

class TripCutoverActivity : BaseWebViewActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String) =
            Intents.buildIntent(context, TripCutoverActivity::class.java, StringDecoder.decode("3Dvp"), cutoverUrl)
    }

    /**
     * Answers false for every URL, whatever its value.
     */
    override fun shouldOverrideUrl(url: String) = false

    /**
     * The auth token reaches the page only through the headers that createAuthHeaders builds, and
     * the two null arguments leave the other load options unset.
     */
    override fun openCutover(authToken: String, cutoverUrl: String) = loadUrl(cutoverUrl, null, createAuthHeaders(authToken), null)

    fun openExternalUrl(url: String) = UrlLauncher.open(this, url)

    @ProvidePresenter
    fun createPresenter() = CutoverPresenter(
            intent.getStringExtra(StringDecoder.decode("3Dvp"))
    )

    override fun showLoadError() = showError(getString(R.string.general_msg_failToLoadWebContent), false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        // In destroy, pause and resume the tracker is notified before super, but in onCreate it is
        // notified after super.
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }
}
