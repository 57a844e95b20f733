/*
 * Web view screen that loads a cutover URL with authorization headers. `createIntent` puts the URL
 * and a navigation flag into the intent extras. The presenter is built from that URL extra and
 * later calls `openCutover` with a token to load the page. Requests to open a URL start a separate
 * punchout screen. Each lifecycle step is also reported to a tracker.
 */
package elrolia.cYYl96.wCJe34.c3wQw5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter
import elrolia.cYYl96.wCJe34.uZNge8.hy9ht4.BermudaPunchoutActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ExpenseView
import unnamed.BaseWebViewActivity
import unnamed.Intents

class ExpenseDetailsActivity : BaseWebViewActivity(), ExpenseView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // The URL is stored under the same encoded key that `createCutoverPresenter` reads.
            val intent = Intents.buildIntent(context, ExpenseDetailsActivity::class.java, StringDecoder.decode("DsgX"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("Dsg2"), enableNavigation)
            return intent
        }
    }

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun shouldOverrideUrl(url: String) = false

    override fun openUrl(url: String) = startActivity(BermudaPunchoutActivity.createIntent(this, url))
    fun getNoResult() = null

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // Only the headers are supplied here; the auth token reaches the page through
        // `createAuthHeaders`.
        loadUrl(cutoverUrl, null, createAuthHeaders(authToken), null)
    }

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // This reads the URL written by `createIntent`, so the two keys must stay the same.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("DsgX")))
    }

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before `super` finishes the activity, so the caller receives
        // `RESULT_OK`.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported after `super` here, but before `super` in the pause and destroy callbacks.
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        super.onResume()
    }
}
