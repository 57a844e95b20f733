/*
 * Shows an approval flow in a web page and routes chosen links out of that page. createIntent
 * packs a cutover URL and a navigation flag into the launch intent. startCutover loads the URL
 * with auth headers built from a token. Each URL the page tries to open goes through handleUrl to
 * ApprovalCutoverPresenter. That presenter calls back either openPunchoutUrl or openDeepLink on
 * this activity.
 */
package velreRa.p7gZk8.ztgC94.uAeNq4

import android.content.Context
import android.content.Intent
import android.os.Bundle

import velreRa.p7gZk8.ztgC94.c0nWe3.lx1Lk4.BermudaPunchoutActivity
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.BaseCutoverActivity
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.CutoverPresenter

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.NavigationInterceptor

import guard.strings.StringDecoder
import guard.hooks.activity.ActivityLifecycleHelper

import unnamed.ActivityIntents
import unnamed.AnalyticsPage
import unnamed.ApprovalView
import unnamed.CutoverView
import unnamed.Inject

class ApprovalActivity : BaseCutoverActivity(), ApprovalView, CutoverView {

    /**
     * Filled by appComponent.inject in onCreate, so it can only be used after super.onCreate has
     * returned.
     */
    @Inject
    lateinit var navigationInterceptor: NavigationInterceptor

    /**
     * Moxy builds this one without a provider method, and the presenter injects its own
     * dependencies in its init block.
     */
    @InjectPresenter
    lateinit var approvalCutoverPresenter: ApprovalCutoverPresenter

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    /**
     * Moxy calls this to build cutoverPresenter. It passes a string extra from the launch intent,
     * which is null when the extra is absent.
     */
    @ProvidePresenter
    fun provideCutoverPresenter() = CutoverPresenter(intent.getStringExtra(StringDecoder.stableVersion("qqsB")))

    override fun openPunchoutUrl(url: String) {
        startActivity(BermudaPunchoutActivity.newIntent(this, url))
    }
    override val displayMode get() = AnalyticsPage.ScreenKind.APPROVAL
    /**
     * Returns true only when the presenter has already sent the URL to a punchout screen or a deep
     * link.
     */
    override fun handleUrl(url: String) = approvalCutoverPresenter.shouldHandleUrl(url)
    override fun openDeepLink(deepLinkRoute: DeepLinkRoute) {
        navigationInterceptor.navigate(this, deepLinkRoute, false)
    }

    /**
     * RESULT_OK is set before super finishes the activity, so the caller gets OK even when the
     * user leaves with back.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun showLoadError() {
        showMessage(getString(com.dravavo.app.R.string.general_msg_failToLoadWebContent), false)
    }

    override fun startCutover(authToken: String, cutoverUrl: String) = loadUrl(cutoverUrl, null, authHeaders(authToken))

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // The cutover URL and the navigation flag are stored under two different decoded keys.
            val intent = ActivityIntents.newIntent(context, ApprovalActivity::class.java, StringDecoder.stableVersion("qqsy"), cutoverUrl)
            intent.putExtra(StringDecoder.stableVersion("qqsS"), enableNavigation)
            return intent
        }
    }

    // region setup
    override fun onCreate(savedInstanceState: Bundle?) {
        // In each lifecycle callback the helper runs before the superclass.
        ActivityLifecycleHelper.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResume(this)
        super.onResume()
    }
    // endregion
}
