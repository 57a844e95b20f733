/*
 * Shows checkout cutover web content inside a CutoverActivity. Moxy builds the CutoverPresenter
 * from a string extra on the launching intent. When the presenter calls startCutover, the page
 * loads with headers built from the auth token. Links are sent to the external browser through
 * openUrl, and load failures show the shared "fail to load web content" message. Lifecycle
 * callbacks are also reported to ActivityLifecycleHelper.
 */
package miriNor.op9R06.wPcVo0.icf6n8.oCTtJ1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import client.mobile.app.web.checkout.CutoverActivity
import client.mobile.app.web.checkout.CutoverPresenter
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.CutoverView
import unnamed.IntentHelper
import unnamed.ScreenId
import unnamed.openInBrowser

class TripCutoverActivity : CutoverActivity(), CutoverView {
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is told of creation only after the base class finishes its own onCreate,
        // while the teardown and pause/resume callbacks below notify the helper first and call
        // super afterwards.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun createTopBarConfig(): ScreenId.TopBarConfig? = null

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // Moxy calls this only when it has to create the presenter, so the extra comes from the
        // intent that started the screen; if that extra is absent, the presenter receives null.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("rDkF")))
    }

    override fun startCutover(authToken: String, cutoverUrl: String) {
        loadUrl(cutoverUrl, null, createAuthHeaders(authToken))
    }

    override fun shouldOverrideUrl(url: String) = false

    override fun openUrl(url: String) {
        openInBrowser(url)
    }

    override fun showLoadError() = showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)

    companion object {
        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String): Intent =
            IntentHelper.createIntent(context, TripCutoverActivity::class.java, StringDecoder.decode("rDkn"), cutoverUrl)
    }
}
