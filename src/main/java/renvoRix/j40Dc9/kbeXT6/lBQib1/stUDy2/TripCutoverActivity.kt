/*
 * Shows a cutover web page inside a CutoverActivity. The companion builds the launching Intent,
 * and Moxy builds a CutoverPresenter from a string extra read off that Intent. The presenter then
 * calls back through the CutoverView methods: openCutover starts the page with auth headers,
 * openUrl sends a link to the external browser, and showLoadError shows a failure message.
 * Lifecycle callbacks report to ActivityTracker.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.stUDy2

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import com.client.app.ui.cutover.CutoverActivity
import com.client.app.ui.cutover.CutoverPresenter

import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.Browser
import unnamed.CutoverCallbacks
import unnamed.CutoverView
import unnamed.IntentBuilder

class TripCutoverActivity : CutoverActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    companion object {
        /**
         * Hands the cutover URL to IntentBuilder.create under a key from StringDecoder.decode,
         * giving an Intent that starts this activity.
         */
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent =
            IntentBuilder.create(context, TripCutoverActivity::class.java, StringDecoder.decode("Wo6xt"), cutoverUrl)
    }

    /**
     * getStringExtra returns null when the extra is absent, so the presenter then receives null.
     */
    @ProvidePresenter
    fun createCutoverPresenter() =
        CutoverPresenter(intent.getStringExtra(StringDecoder.decode("Wo6U")))

    /**
     * Builds the headers from authToken with authHeaders and passes null as the middle argument of
     * startCutover.
     */
    override fun openCutover(authToken: String, cutoverUrl: String) = startCutover(cutoverUrl, null, authHeaders(authToken))

    override fun openUrl(url: String) = Browser.open(this, url)

    override fun showLoadError() = showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)

    override val screenId: CutoverCallbacks.ScreenId? get() = null
    override fun shouldOverrideUrl(url: String) = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The create event is tracked only after super.onCreate has run.
        ActivityTracker.trackCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        // Destroy, pause and resume are tracked before the superclass call.
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }
}
