/*
 * Hosts the approval web content on top of CutoverActivity and passes each URL decision to
 * ApprovalCutoverPresenter. URLs the presenter claims open either a punchout screen or an in-app
 * deep link. Each lifecycle callback reports to ActivityTracker before calling super, and the back
 * key sets RESULT_OK. createIntent stores the cutover URL and a navigation flag as extras.
 */
package renvoRix.j40Dc9.kbeXT6.kmpqk2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkNavigator
import com.dravavo.app.common.interceptor.DeepLinkRoute

import com.client.app.ui.cutover.CutoverActivity
import com.client.app.ui.cutover.CutoverPresenter
import renvoRix.j40Dc9.kbeXT6.cZK095.uKxZH1.BermudaPunchoutActivity

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder.decode

import unnamed.ApprovalCutoverView
import unnamed.CutoverCallbacks
import unnamed.CutoverView
import unnamed.IntentBuilder

class ApprovalActivity : CutoverActivity(), ApprovalCutoverView, CutoverView {
    @Inject
    lateinit var deepLinkNavigator: DeepLinkNavigator

    @InjectPresenter
    lateinit var approvalCutoverPresenter: ApprovalCutoverPresenter

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter = CutoverPresenter(intent.getStringExtra(decode("WxM9")))

    /**
     * True means the presenter opened a punchout or deep link itself. False leaves the URL to the
     * web page.
     */
    override fun shouldOverrideUrl(url: String): Boolean = approvalCutoverPresenter.handleUrl(url)
    /**
     * The auth token is sent as request headers, and the second argument is passed as null.
     */
    override fun loadCutover(authToken: String, cutoverUrl: String) = loadUrl(cutoverUrl, null, createAuthHeaders(authToken))

    override fun showLoadError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)

    }

    override fun screenId(): CutoverCallbacks.ScreenId = CutoverCallbacks.ScreenId.APPROVAL

    override fun openDeepLink(deepLinkRoute: DeepLinkRoute) {
        deepLinkNavigator.navigate(this, deepLinkRoute, false)
    }

    override fun openPunchout(url: String) {
        startActivity(BermudaPunchoutActivity.openUrl(this, url))
    }


    /**
     * Override on back so we can send an activity result.
     */

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super, because the default back handling can finish the
        // activity and a result must exist before finishing.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker hears about creation before the superclass runs its own onCreate.
        ActivityTracker.onActivityCreated(
            this,
            savedInstanceState
        )
        super.onCreate(savedInstanceState)
        // deepLinkNavigator is usable only after this call, so it must stay ahead of any deep link
        // navigation.
        component.injectApprovalActivity(this)
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent =
            IntentBuilder.newIntent(
                context,
                ApprovalActivity::class.java,
                decode("WxM3"),
                cutoverUrl
            ).putExtra(decode("WxMg"), enableNavigation)
    }
}
