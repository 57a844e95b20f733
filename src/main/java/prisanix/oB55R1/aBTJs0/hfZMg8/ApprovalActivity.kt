/*
 * Web screen that loads an approval cutover page and decides, link by link, whether the app takes
 * a URL away from the web view. When the web view asks, shouldHandleUrl passes the URL to
 * ApprovalCutoverPresenter, which calls back either openPunchoutActivity to start
 * BermudaPunchoutActivity or handleDeepLink to pass the route to deepLinkRouter. The
 * CutoverPresenter is built from a URL extra in the launching intent, and startCutover loads the
 * given page with headers built from the token. Each lifecycle callback reports to
 * ActivityLifecycleHelper before delegating to the superclass.
 */
package prisanix.oB55R1.aBTJs0.hfZMg8

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.UrlNavigator

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import kotlin.jvm.JvmStatic

import runtime.strings.StringDecoder
import runtime.lifecycle.tracking.ActivityLifecycleHelper

import unnamed.Analytics
import unnamed.ApprovalView
import unnamed.CutoverView
import unnamed.IntentFactory
import unnamed.rE2

import prisanix.oB55R1.aBTJs0.dL9f59.aBs8j6.BermudaPunchoutActivity
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverActivity
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverPresenter

/**
 * Shows the approval cutover web page and opens punchout pages in their own screen.
 */
class ApprovalActivity : CutoverActivity(), ApprovalView, CutoverView {

    @rE2
    lateinit var deepLinkRouter: UrlNavigator

    @InjectPresenter
    lateinit var approvalCutoverPresenter: ApprovalCutoverPresenter
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun getAnalyticsScreen() = Analytics.Screen.APPROVAL

    /**
     * True means the presenter has taken the URL over (punchout or in-app route); false lets the
     * web view load it.
     */
    override fun shouldHandleUrl(url: String) = approvalCutoverPresenter.handleUrl(url)

    override fun handleDeepLink(deepLinkRoute: DeepLinkRoute) {
        deepLinkRouter.navigate(this, deepLinkRoute, false)
    }

    override fun showLoadError() {
        showError(getString(com.dravavo.app.R.string.general_msg_failToLoadWebContent), false)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before the superclass finishes the activity, so the caller gets
        // RESULT_OK on back instead of the default RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun startCutover(authToken: String, cutoverUrl: String) {
        // The token travels only in the request headers from createAuthHeaders; the null argument
        // is passed through unchanged.
        loadUrl(cutoverUrl, null, createAuthHeaders(authToken))
    }

    override fun openPunchoutActivity(url: String) {
        // Each punchout URL opens on top of this screen, so back returns to the approval page.
        startActivity(BermudaPunchoutActivity.createIntent(this, url))
    }

    /**
     * Moxy calls this to build the CutoverPresenter; getStringExtra returns null when the extra is
     * absent, and that null is handed to the constructor as is.
     */
    @ProvidePresenter
    fun createPresenter(): CutoverPresenter {
        val cutoverUrl = intent.getStringExtra(StringDecoder.decode("mmT5"))
        return CutoverPresenter(cutoverUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState);
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, and deepLinkRouter is lateinit, so any use before
        // this line throws UninitializedPropertyAccessException.
        getActivityComponent().inject(this)
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this);
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this);
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this);
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // IntentFactory stores the URL under its key, then the navigation flag is added as a
            // separate boolean extra.
            return IntentFactory.create(context, ApprovalActivity::class.java, StringDecoder.decode("mmT7"), cutoverUrl).apply {
                putExtra(StringDecoder.decode("mmT9"), enableNavigation)
            }
        }
    }

}
