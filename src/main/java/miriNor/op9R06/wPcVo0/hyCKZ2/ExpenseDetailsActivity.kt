/*
 * Activity that shows web content through the inherited cutover flow and also acts as the
 * PunchoutView. Moxy builds its CutoverPresenter from an intent extra. When startCutover is
 * called, the page loads with headers built from the auth token, and punchout URLs open in
 * BermudaPunchoutActivity. Each lifecycle callback shown also notifies ActivityLifecycleHelper.
 */
package miriNor.op9R06.wPcVo0.hyCKZ2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import shield.strings.StringDecoder
import shield.lifecycle.ActivityLifecycleHelper

import client.mobile.app.web.checkout.CutoverActivity
import client.mobile.app.web.checkout.CutoverPresenter
import miriNor.op9R06.wPcVo0.bUUQP8.l6OWM2.BermudaPunchoutActivity

import unnamed.IntentHelper
import unnamed.PunchoutView

class ExpenseDetailsActivity : CutoverActivity(), PunchoutView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun startCutover(authToken: String, cutoverUrl: String) {
        // The null second argument is passed straight through, and the auth token reaches the
        // request only through the built headers.
        loadPage(cutoverUrl, null, buildAuthHeaders(authToken))
    }

    override fun openPunchoutUrl(url: String) {
        startActivity(BermudaPunchoutActivity.openUrl(this, url))
    }

    override fun getOverlayConfig(): Nothing? = null

    override fun showLoadError() {
        showMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    /**
     * Returning false means this activity intercepts no URL itself.
     */
    override fun shouldOverrideUrl(url: String): Boolean = false

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // getStringExtra gives null when the extra is absent, and that null goes straight to the
        // presenter.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("Edrz")))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super runs, since super may finish the activity and the result
        // must already be in place.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is notified after super in onCreate but before super in pause, resume and
        // destroy.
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

    companion object {
        @JvmStatic
        fun newIntent(
            context: Context,
            cutoverUrl: String,
            enableNavigation: Boolean
        ): Intent {
            // putExtra returns the same Intent, so the caller gets the built intent with the
            // navigation flag added.
            val newIntent =
                IntentHelper.createIntent(
                    context,
                    ExpenseDetailsActivity::class.java,
                    StringDecoder.decode("EdEC"),
                    cutoverUrl
                )
            return newIntent.putExtra(StringDecoder.decode("EdEz"), enableNavigation)
        }
    }
}
