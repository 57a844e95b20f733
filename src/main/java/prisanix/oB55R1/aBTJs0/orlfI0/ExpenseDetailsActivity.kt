/*
 * Shows a cutover web page on top of CutoverActivity, with a Moxy presenter built from a string
 * extra of the launching intent. When loadCutover is called, the page loads with auth headers made
 * from the token. newIntent builds launch intents that carry the URL and a navigation flag.
 * Lifecycle events are also passed to ActivityLifecycleHelper, and leaving with back reports
 * RESULT_OK.
 */
package prisanix.oB55R1.aBTJs0.orlfI0

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import shield.strings.StringDecoder
import shield.hooks.lifecycle.ActivityLifecycleHelper

import unnamed.CutoverView
import unnamed.IntentFactory
import unnamed.PageConfig

import prisanix.oB55R1.aBTJs0.dL9f59.aBs8j6.BermudaPunchoutActivity
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverActivity
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverPresenter

class ExpenseDetailsActivity : CutoverActivity(), CutoverView {

    /**
     * Moxy calls this to build the presenter; getStringExtra gives null if the intent lacks that
     * extra.
     */
    @ProvidePresenter
    fun createPresenter(): CutoverPresenter {
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("McV")))
    }

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun getNone(): Void? {
        return null
    }

    override fun loadCutover(authToken: String, cutoverUrl: String) {
        loadPage(cutoverUrl, null, authHeaders(authToken))
    }

    override fun getPageHeader(): PageConfig.Header? {
        return null
    }

    override fun showLoadError() {
        showMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun interceptUrl(url: String): Boolean {
        return false
    }

    /**
     * Punchout URLs open in a separate BermudaPunchoutActivity instead of this page.
     */
    override fun openPunchout(url: String) {
        startActivity(BermudaPunchoutActivity.launcher.newIntent(this, url))
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // The URL goes in through IntentFactory, and the boolean flag is added as a second
            // extra on the same intent.
            return IntentFactory.create(context, ExpenseDetailsActivity::class.java, StringDecoder.decode("Mcb"), cutoverUrl).apply {
                putExtra(StringDecoder.decode("McI"), enableNavigation)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super, because super finishes the activity and a result set
        // later would not reach the caller.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(pdf: Bundle?) {
        super.onCreate(pdf)
        // The helper hears of creation only after the base activity has finished its own setup.
        ActivityLifecycleHelper.onActivityCreated(this, pdf)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }
}
