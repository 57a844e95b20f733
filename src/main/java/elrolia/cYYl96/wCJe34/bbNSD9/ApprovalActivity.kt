/*
 * Hosts an approval web page that is loaded with auth headers, and hands navigation out of that
 * page to native screens. newIntent stores the cutover URL and a navigation flag in the intent.
 * The cutover presenter is built from that URL and calls openCutover with a token to load the
 * page. Every URL the page tries to open goes through shouldOverrideUrl to the approval presenter,
 * which opens a punchout screen, routes a deep link through the injected interceptor, or declines.
 * Each lifecycle callback reports to the tracker before the base class runs.
 */
package elrolia.cYYl96.wCJe34.bbNSD9

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.common.interceptor.DeepLinkRoute
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter
import elrolia.cYYl96.wCJe34.uZNge8.hy9ht4.BermudaPunchoutActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.Analytics
import unnamed.ApprovalCutoverView
import unnamed.BaseWebViewActivity
import unnamed.CutoverView
import unnamed.Inject
import unnamed.Intents

class ApprovalActivity : BaseWebViewActivity(), ApprovalCutoverView, CutoverView {

    companion object {
        /**
         * Creates an intent for [ApprovalActivity]
         *
         * @param context Context calling this activity
         * @param cutoverUrl url of the cutover page
         * @param enableNavigation whether navigation is enabled
         */
        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // The URL is stored under the same decoded key that createCutoverPresenter reads, so
            // it reaches the presenter.
            val intent = Intents.buildIntent(context, ApprovalActivity::class.java, StringDecoder.decode("33Gc"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("33Gd"), enableNavigation)
            return intent
        }
    }

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter
    @InjectPresenter
    lateinit var approvalCutoverPresenter: ApprovalCutoverPresenter
    @Inject
    lateinit var deepLinkNavigator: DeepLinkInterceptor

    override fun getScreen() = Analytics.Screen.APPROVAL

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // getStringExtra returns null if the activity was started without newIntent and the extra
        // is missing.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("33Gc")))
    }

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // The page is requested with headers built from the token; the other arguments are passed
        // as null.
        loadUrl(cutoverUrl, null, createAuthHeaders(authToken), null)
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        // Returns true when the presenter opened a punchout or routed a deep link, and false when
        // it left the URL alone.
        return approvalCutoverPresenter.handleUrl(url)
    }

    override fun openPunchout(punchoutUrl: String) {
        startActivity(BermudaPunchoutActivity.createIntent(this, punchoutUrl))
    }

    override fun routeDeepLink(route: DeepLinkRoute) {
        deepLinkNavigator.navigate(this, route, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super runs, so a back press returns RESULT_OK to the caller.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate; deepLinkNavigator is lateinit, so routeDeepLink
        // called before this line would throw.
        activityComponent().inject(this)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

}
