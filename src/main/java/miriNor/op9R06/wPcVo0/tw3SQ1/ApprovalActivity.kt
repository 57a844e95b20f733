/*
 * Shows an approval web page inside the checkout web flow inherited from CutoverActivity. The
 * CutoverPresenter is built from an intent extra and calls startCutover, which loads the cutover
 * URL with headers made from the auth token. Each URL the page tries to open goes to
 * ApprovalCutoverPresenter, which calls back openPunchout or openDeepLink when the app takes the
 * URL over. Each lifecycle callback reports to ActivityLifecycleHelper before the superclass runs.
 */
package miriNor.op9R06.wPcVo0.tw3SQ1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.Navigator
import client.mobile.app.web.checkout.CutoverActivity
import client.mobile.app.web.checkout.CutoverPresenter
import miriNor.op9R06.wPcVo0.bUUQP8.l6OWM2.BermudaPunchoutActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ApprovalView
import unnamed.Inject
import unnamed.IntentFactory
import unnamed.ScreenAnalytics
import unnamed.ScreenId

class ApprovalActivity : CutoverActivity(), ApprovalView, ScreenAnalytics {
    @Inject
    lateinit var deepLinkRouter: Navigator

    @InjectPresenter
    lateinit var approvalCutoverPresenter: ApprovalCutoverPresenter

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun openPunchout(url: String) {
        startActivity(BermudaPunchoutActivity.openUrl(this, url))
    }

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun getAnalyticsScreen(): ScreenId.Page {
        return ScreenId.Page.APPROVAL
    }

    /**
     * Returns true only when the presenter has opened a punchout screen or a deep link for the
     * URL; false leaves the load to the page.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        return approvalCutoverPresenter.shouldOverrideUrl(url)
    }

    override fun openDeepLink(deepLinkRoute: DeepLinkRoute) {
        deepLinkRouter.navigate(this, deepLinkRoute, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super finishes the activity, so the caller gets RESULT_OK even
        // when the user leaves by going back.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate, so deepLinkRouter is unset until then and openDeepLink
        // would throw if called earlier.
        getActivityComponent().inject(this)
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

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // The extra read here is null when the launching intent lacks it.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("rEPO")))
    }

    override fun startCutover(authToken: String, cutoverUrl: String) {
        loadUrl(
            cutoverUrl, null,
            buildAuthHeaders(authToken)
        )
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            cutoverUrl: String,
            enableNavigation: Boolean
        ): Intent {
            // Stores the cutover URL through IntentFactory and enableNavigation as a boolean
            // extra.
            val intent = IntentFactory.create(context, ApprovalActivity::class.java,
                StringDecoder.decode("rEPd"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("rEPY"), enableNavigation)
            return intent
        }
    }
}
