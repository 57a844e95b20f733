/*
 * Hosts cutover web content for CutoverPresenter, which Moxy builds through
 * provideCutoverPresenter from a URL extra on the launching intent. The presenter calls back
 * showCutover to load the URL with auth headers, or showLoadError to show a generic failure
 * message. openPunchout starts BermudaPunchoutActivity for a given URL, and the create, resume,
 * pause and destroy callbacks are each also reported to ActivityLifecycleHelper.
 */
package velreRa.p7gZk8.ztgC94.c4Fx53

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.BaseCutoverActivity
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.CutoverPresenter
import velreRa.p7gZk8.ztgC94.c0nWe3.lx1Lk4.BermudaPunchoutActivity
import com.dravavo.app.R
import guard.runtime.hooks.ActivityLifecycleHelper
import guard.strings.EncodedStrings
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityIntents
import unnamed.CutoverView

class ExpenseDetailsActivity : BaseCutoverActivity(), CutoverView {
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    fun provideCutoverPresenter(): CutoverPresenter {
        // Only the URL is passed, so showLoading keeps its default of true and the loader appears
        // while the token is fetched.
        return CutoverPresenter(
            intent.getStringExtra(EncodedStrings.decode("Un8"))
        )
    }

    override fun openPunchout(url: String) {
        startActivity(BermudaPunchoutActivity.createIntent(this, url))
    }

    override fun showLoadError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun analyticsScreenKind(): Nothing? {
        return null
    }

    override fun handleUrl(url: String): Boolean {
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super finishes the back navigation, so a caller that started
        // this for a result gets RESULT_OK even when the user only backs out.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported after super.onCreate, while destroy and pause are reported before their super
        // calls.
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

    override fun showCutover(authToken: String, cutoverUrl: String) {
        loadUrl(cutoverUrl, null, authHeaders(authToken))
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            val intent = ActivityIntents.intentWithExtra(
                context, ExpenseDetailsActivity::class.java,
                EncodedStrings.decode("Un6x"), cutoverUrl
            )
            intent.putExtra(EncodedStrings.decode("Un6D"), enableNavigation)
            return intent
        }
    }
}
