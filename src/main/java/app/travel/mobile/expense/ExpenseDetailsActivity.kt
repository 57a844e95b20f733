/*
 * An activity built on the checkout base screen that opens a cutover web session. Its presenter is
 * created from an intent extra. When startCutoverSession is called, the session opens with auth
 * headers made from the token. Punchout links start a separate activity, web load failures show a
 * message, back returns RESULT_OK, and lifecycle events are reported to LifecycleTracker.
 */
package app.travel.mobile.expense

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.runtime.text.StringDecoder
import app.runtime.lifecycle.LifecycleTracker

import ncg646.veBw33.uAsOt8.bX7is3.pXFnz9.BaseCheckoutActivity
import ncg646.veBw33.uAsOt8.bX7is3.pXFnz9.CutoverPresenter
import app.travel.mobile.web.punchout.BermudaPunchoutActivity

import com.dravavo.app.R

import rNOwf3.xzj8D6.InjectPresenter
import rNOwf3.xzj8D6.ProvidePresenter

import unnamed.CutoverView
import unnamed.IntentFactory
import unnamed.WebViewConfig

class ExpenseDetailsActivity : BaseCheckoutActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun getWebClientOverride(): WebViewConfig.WebClientOverride? {
        return null
    }

    /**
     * Returns false for every URL, so this screen intercepts none of them.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        return false
    }

    override fun openPunchout(url: String) {
        startActivity(BermudaPunchoutActivity.createIntent(this, url))
    }

    override fun showWebContentError() {
            showMessage(
            getString(
                R.string.general_msg_failToLoadWebContent
            ),
            false
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive RESULT_OK.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tracker is told after the base class has finished its creation work, and in
        // onDestroy, onPause and onResume it is told before the base class runs.
        LifecycleTracker.onCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        LifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleTracker.onResume(this)
        super.onResume()
    }

    fun getNoneVoid(): Void? {
        return null
    }

    override fun startCutoverSession(authToken: String, cutoverUrl: String) {
        // The second argument is null; only the headers built from the token go with the URL.
        openCutoverSession(cutoverUrl, null, createAuthHeaders(authToken))
    }

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // The extra key is decoded at runtime. getStringExtra returns null when the extra is
        // absent, and that null goes straight to the presenter.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("LyLR")))
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // The URL and the navigation flag are stored under two separately decoded keys, and
            // both must be present for the screen to read them.
            val intent =
                IntentFactory.intentWithExtra(
                    context,
                    ExpenseDetailsActivity::class.java,
                    StringDecoder.decode("LyQ"),
                    cutoverUrl
                )
            intent.putExtra(StringDecoder.decode("Lyd"), enableNavigation)
            return intent
        }
    }
}
