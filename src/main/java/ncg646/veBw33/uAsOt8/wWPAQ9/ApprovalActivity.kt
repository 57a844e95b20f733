/*
 * Hosts the approval cutover web page and decides which of its links leave the page. The page is
 * loaded with headers built from an auth token when the view contract calls loadCutover. Each URL
 * it tries to open goes to ApprovalCutoverPresenter.handleDeepLink, which calls back into
 * openPunchout or openDeepLinkRoute. Every lifecycle override reports to LifecycleTracker before
 * calling super.
 */
package ncg646.veBw33.uAsOt8.wWPAQ9

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.Router

import runtime.strings.StringDecoder
import runtime.lifecycle.LifecycleTracker

import ncg646.veBw33.uAsOt8.bX7is3.pXFnz9.BaseCheckoutActivity
import ncg646.veBw33.uAsOt8.bX7is3.pXFnz9.CutoverPresenter
import com.travel.app.web.punchout.BermudaPunchoutActivity

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ApprovalCutoverView
import unnamed.CutoverView
import unnamed.Inject
import unnamed.IntentFactory
import unnamed.Screens

import kotlin.jvm.JvmStatic

class ApprovalActivity :
    BaseCheckoutActivity(),
    ApprovalCutoverView,
    CutoverView {

    @Inject
    lateinit var router: Router

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @InjectPresenter
    lateinit var approvalCutoverPresenter: ApprovalCutoverPresenter

    override fun screenType() = Screens.Type.APPROVAL

    override fun openPunchout(url: String) {
        startActivity(BermudaPunchoutActivity.createIntent(this, url))
    }

    override fun showLoadError() {
        showError(
            getString(R.string.general_msg_failToLoadWebContent),
            false
        )
    }

    /**
     * The token is not put in the URL; authHeaders turns it into request headers passed to loadUrl
     * together with the page address.
     */
    override fun loadCutover(authToken: String, cutoverUrl: String) {
        loadUrl(cutoverUrl, null, authHeaders(authToken))
    }

    /**
     * True means the presenter has already sent the URL to a punchout screen or an app route, so
     * the web view should not load it; false lets the page navigate.
     */
    override fun shouldInterceptUrl(url: String) = approvalCutoverPresenter.handleDeepLink(url)

    override fun openDeepLinkRoute(deepLinkRoute: DeepLinkRoute) {
        router.navigate(this, deepLinkRoute, false)
    }

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter = CutoverPresenter(intent.getStringExtra(StringDecoder.decode("ZLqb")))

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is set before super runs, so the caller receives RESULT_OK when back closes
        // this screen.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleTracker.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Injection fills router, which openDeepLinkRoute uses; reaching it before this line would
        // throw UninitializedPropertyAccessException.
        activityComponent().inject(this)
    }

    override fun onDestroy() {
        LifecycleTracker.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleTracker.onResume(this)
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent = IntentFactory.create(context, ApprovalActivity::class.java, StringDecoder.decode("ZLqS"), cutoverUrl)
            .putExtra(StringDecoder.decode("ZLq3"), enableNavigation)
    }
}
