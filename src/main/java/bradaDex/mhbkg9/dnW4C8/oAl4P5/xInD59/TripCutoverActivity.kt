/*
 * Shows a trip cutover page inside a web view screen. A CutoverPresenter is built from a string
 * extra of the launching intent. The presenter drives the screen through the CutoverView
 * callbacks: it loads the page with auth headers, sends links to the external browser, or shows a
 * fixed load-failure message. Each lifecycle event is also reported to LifecycleMonitor.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.xInD59

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter

import unnamed.PageHeader
import unnamed.BaseWebViewActivity
import unnamed.IntentFactory
import unnamed.CutoverView
import unnamed.BrowserLauncher

import runtime.lifecycle.LifecycleMonitor
import runtime.text.StringDecoder

import bradaDex.mhbkg9.dnW4C8.bCeKt6.aoFKW4.CutoverPresenter

class TripCutoverActivity() : BaseWebViewActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    /**
     * The presenter framework calls this to build the presenter. getStringExtra returns null when
     * the extra is absent, and in that case the presenter receives null.
     */
    @ProvidePresenter
    public fun createCutoverPresenter(): CutoverPresenter {
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("vBQBS")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleMonitor.onActivityCreated(this, savedInstanceState)
    }

    override fun onResume() {
        LifecycleMonitor.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        LifecycleMonitor.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        LifecycleMonitor.onActivityDestroyed(this)
        super.onDestroy()
    }

    /**
     * The page is requested with headers built from the token, and the other two loadPage
     * arguments are passed as null.
     */
    override fun loadCutoverPage(authToken: String, cutoverUrl: String) {
        loadPage(cutoverUrl, null, buildAuthHeaders(authToken), null)
    }

    override fun openUrl(url: String) {
        BrowserLauncher.open(this, url)
    }

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    /**
     * Returning false means no URL is intercepted here.
     */
    override fun shouldOverrideUrl(url: String): Boolean = false

    override fun getHeaderConfig(): PageHeader.Config? = null

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent =
            IntentFactory.create(context, TripCutoverActivity::class.java, StringDecoder.decode("vBQ9"), cutoverUrl)
    }
}
