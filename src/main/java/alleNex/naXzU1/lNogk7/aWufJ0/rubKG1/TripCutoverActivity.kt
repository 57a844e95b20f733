/*
 * Shows a web page inside the web-view base activity for the cutover flow. The presenter is built
 * from a string extra read from the launching intent. The presenter then calls back into this
 * activity: openCutover loads the page with headers derived from an auth token, showLoadError
 * shows a failure message, and openExternalUrl hands a link to the system browser. The lifecycle
 * overrides forward each event to LifecycleHooks alongside the superclass call.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.rubKG1

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import runtime.lifecycle.LifecycleHooks
import runtime.strings.StringDecoder

import alleNex.naXzU1.lNogk7.ciCOE7.bpjKQ4.CutoverPresenter

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.BaseWebViewActivity
import unnamed.BrowserLauncher
import unnamed.CutoverView
import unnamed.IntentFactory
import unnamed.WebPageHost

class TripCutoverActivity : BaseWebViewActivity(), CutoverView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // Builds the launch intent through IntentFactory, storing the cutover URL as one
            // string extra under a decoded key.
            return IntentFactory.create(context, TripCutoverActivity::class.java, StringDecoder.decode("BPwy"), cutoverUrl)
        }
    }

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    fun createCutoverPresenter() = CutoverPresenter(intent.getStringExtra(StringDecoder.decode("BPwv")))

    override fun openExternalUrl(url: String) {
        BrowserLauncher.openUrl(this, url)
    }

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // The auth token goes in as request headers rather than as part of the URL; the other two
        // arguments are left null.
        loadWebPage(cutoverUrl, null, createAuthHeaders(authToken), null)
    }

    override fun showLoadError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun shouldHandleUrl(url: String): Boolean = false

    override fun getPageListener(): WebPageHost.Listener? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here the hook runs after super.onCreate, while the other three lifecycle overrides call
        // their hook before the superclass.
        LifecycleHooks.onCreate(this, savedInstanceState)
    }

    public override fun onDestroy() {
        LifecycleHooks.onDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        LifecycleHooks.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        LifecycleHooks.onResume(this)
        super.onResume()
    }
}
