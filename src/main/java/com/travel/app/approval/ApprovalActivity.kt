/*
 * Hosts the approval cutover web page, built on BaseCutoverActivity. Each URL the page is about to
 * load is handed to ApprovalCutoverPresenter, which may open it as a punchout activity or a deep
 * link through the router instead. Two Moxy presenters are attached, and CutoverPresenter is built
 * from a string extra of the launch intent. Every lifecycle override reports to
 * ActivityEventDispatcher before calling super.
 */
package com.travel.app.approval

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.travel.mobile.checkout.cutover.BaseCutoverActivity
import com.travel.mobile.checkout.cutover.CutoverPresenter
import com.travel.app.common.punchout.BermudaPunchoutActivity
import com.travel.protection.runtime.lifecycle.ActivityEventDispatcher
import com.travel.protection.strings.StringDecoder
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ApprovalView
import unnamed.CutoverView
import unnamed.DeepLinkRoute
import unnamed.Intents
import unnamed.Router
import unnamed.ScreenTracking

class ApprovalActivity : BaseCutoverActivity(), ApprovalView, CutoverView {
    override fun getCutoverType(): ScreenTracking.CutoverType {
        return ScreenTracking.CutoverType.APPROVAL
    }

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        // getStringExtra gives null when the extra is absent, and that value is passed to
        // CutoverPresenter as it is.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("wwVD")))
    }

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var approvalCutoverPresenter: ApprovalCutoverPresenter

    @Inject
    lateinit var router: Router

    override fun shouldOverrideLoading(url: String): Boolean {
        // Returns true only when the presenter has already opened a punchout or deep link for this
        // URL.
        return this.approvalCutoverPresenter.shouldOverrideUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, so router is only usable after this point. Touching
        // it earlier throws UninitializedPropertyAccessException.
        getActivityComponent().injectApprovalActivity(this)}

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaving with back always reports RESULT_OK to the caller.
        this.setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun showLoadError() {
        showErrorMessage(this.getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun openDeepLink(deepLinkRoute: DeepLinkRoute) {
        router.navigate(this, deepLinkRoute, false)
    }

    override fun openPunchout(url: String) {
        this.startActivity(BermudaPunchoutActivity.createIntent(this, url))
    }

    override fun loadAuthenticatedUrl(authToken: String, cutoverUrl: String) {
        // Authentication headers are built from the token, and null is passed as the second
        // argument.
        this.loadUrl(cutoverUrl, null, this.createAuthHeaders(authToken))
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // The URL and the navigation flag are stored under separate decoded keys.
            val intent = Intents.createWithExtra(context, ApprovalActivity::class.java, StringDecoder.decode("wwVo"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("wwVX"), enableNavigation)
            return intent
        }
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
    }
}
