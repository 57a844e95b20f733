/*
 * Shows expense details in a web view. The page is loaded by startCutover with auth headers, and
 * punchouts open in BermudaPunchoutActivity. It does not intercept URLs, reports no screen name,
 * and has no injected fields. Lifecycle events are reported to ActivityLifecycleHelper.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3.CutoverPresenter
import pelroLin.j2pY49.qOUUj5.hCee85.jhZVO0.BermudaPunchoutActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity
import unnamed.CutoverView
import unnamed.IntentFactory

class ExpenseDetailsActivity : BaseActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    open fun createCutoverPresenter(): CutoverPresenter =
        CutoverPresenter(intent.getStringExtra(StringDecoder.decode("hS1a")))

    override fun openPunchout(url: String) = startActivity(BermudaPunchoutActivity.createIntent(this, url))

    override fun startCutover(authToken: String, cutoverUrl: String) {
        loadUrl(
            cutoverUrl,
            null,
            authHeaders(authToken),
            null
        )
    }

    override fun showLoadError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    /**
     * No URL is intercepted here; every navigation stays in the web view.
     */
    override fun shouldOverrideUrl(url: String): Boolean = false

    /**
     * The type Nothing? admits only null, so this screen never supplies a screen name.
     */
    override val cutoverMode: Nothing?
        get() = null

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back always reports RESULT_OK to the caller before the default back handling runs.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // Stores the cutover URL and enableNavigation under separate decoded keys.
            return IntentFactory.create(
                context, ExpenseDetailsActivity::class.java, StringDecoder.decode("hSE"), cutoverUrl
            ).putExtra(StringDecoder.decode("hSb"), enableNavigation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Here super.onCreate runs before the helper is notified, and nothing is injected.
        super.onCreate(savedInstanceState)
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
}
