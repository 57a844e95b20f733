/*
 * Hosts the approval web-view screen. startCutover loads the cutover URL with headers built from
 * the auth token. Each navigation goes through shouldOverrideUrl to ApprovalCutoverPresenter,
 * which calls back openPunchout or navigateDeepLink on this activity. deepLinkNavigator is
 * injected in onCreate, so deep-link navigation depends on onCreate having run. Every lifecycle
 * callback reports to ActivityLifecycleHelper before the base class handles it.
 */
package pelroLin.j2pY49.qOUUj5.vjThr2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.ActivityInterceptor
import com.dravavo.app.common.interceptor.DeepLinkRoute
import pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3.CutoverPresenter
import pelroLin.j2pY49.qOUUj5.hCee85.jhZVO0.BermudaPunchoutActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.AnalyticsScreen
import unnamed.ApprovalCutoverView
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity
import unnamed.CutoverView
import unnamed.Inject
import unnamed.IntentFactory

class ApprovalActivity : BaseActivity(), ApprovalCutoverView, CutoverView {

    @Inject
    lateinit var deepLinkNavigator: ActivityInterceptor

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var approvalCutoverPresenter: ApprovalCutoverPresenter

    /**
     * Moxy calls this to build the presenter from a string intent extra, which is null if the
     * extra is absent.
     */
    @ProvidePresenter
    open fun createCutoverPresenter(): CutoverPresenter =
        CutoverPresenter(intent.getStringExtra(StringDecoder.decode("11Fj")))

    /**
     * Reports APPROVAL as this view's screen name, whereas ExpenseDetailsActivity reports null.
     */
    override val cutoverMode: AnalyticsScreen.ScreenName
        get() = AnalyticsScreen.ScreenName.APPROVAL

    override fun startCutover(authToken: String, cutoverUrl: String) {
        // Only the URL and the auth headers are supplied; the other two arguments are passed as
        // null.
        loadUrl(
            cutoverUrl,
            null,
            authHeaders(authToken),
            null
        )
    }

    /**
     * Punchout URLs open in a separate BermudaPunchoutActivity instead of loading in this web
     * view.
     */
    override fun openPunchout(url: String) = startActivity(BermudaPunchoutActivity.createIntent(this, url))

    override fun showLoadError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun navigateDeepLink(deepLinkRoute: DeepLinkRoute) {
        // Uses the navigator injected in onCreate; calling this before injection would throw,
        // because the field is lateinit.
        deepLinkNavigator.navigate(this, deepLinkRoute, false)
    }

    /**
     * True means the presenter already acted on the URL by opening a punchout or navigating a deep
     * link. False leaves the URL to the web view.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        return approvalCutoverPresenter.handleUrl(url)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // Stores the cutover URL and enableNavigation in the intent under separate decoded
            // keys.
            return IntentFactory.create(
                context,
                ApprovalActivity::class.java,
                StringDecoder.decode("11F7"),
                cutoverUrl
            ).putExtra(StringDecoder.decode("11FJ"), enableNavigation)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back always reports RESULT_OK to the caller before the default back handling runs.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is notified before super.onCreate, and injection follows after it.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        component().inject(this)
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
