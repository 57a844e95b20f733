/*
 * Shows a web page in a BaseCutoverActivity screen, driven by a Moxy-injected CutoverPresenter
 * through the CutoverView callbacks. The presenter is built from a string extra of the launching
 * intent. It then calls back into loadCutoverPage, openExternalUrl or showLoadError. Lifecycle
 * events are also passed on to ActivityEventDispatcher.
 */
package app.travel.mobile.trips.routing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.travel.mobile.checkout.cutover.BaseCutoverActivity
import com.travel.mobile.checkout.cutover.CutoverPresenter
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.hooks.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.Analytics.ScreenTracking
import unnamed.CutoverView
import unnamed.ExternalBrowser
import unnamed.IntentFactory

class TripCutoverActivity : BaseCutoverActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    fun createPresenter(): CutoverPresenter {
        // Moxy calls this to create the presenter; when the extra is absent, getStringExtra
        // returns null and that null goes to the constructor as is.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("wUe8")))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here the dispatcher hears of creation after super.onCreate, while pause and destroy are
        // reported before the super calls.
        ActivityEventDispatcher.onActivityCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResume(this)
        super.onResume()
    }

    override fun loadCutoverPage(authToken: String, cutoverUrl: String) {
        // The token reaches the page only as the headers built by buildAuthHeaders, with null
        // passed as the second argument.
        loadUrl(cutoverUrl, null, buildAuthHeaders(authToken))
    }

    override fun screenTracking(): ScreenTracking? {
        return null
    }

    /**
     * Returns false for every URL, so this screen claims none of them.
     */
    override fun interceptUrl(url: String): Boolean {
        return false
    }

    override fun openExternalUrl(url: String) {
        ExternalBrowser.open(this, url)
    }

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    companion object {
        private val KEY_CUTOVER_URL = StringDecoder.decode("wUe2")

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent {
            // IntentFactory stores cutoverUrl under KEY_CUTOVER_URL on an intent that targets this
            // activity.
            return IntentFactory.newIntent(context, TripCutoverActivity::class.java, KEY_CUTOVER_URL, cutoverUrl)
        }
    }
}
