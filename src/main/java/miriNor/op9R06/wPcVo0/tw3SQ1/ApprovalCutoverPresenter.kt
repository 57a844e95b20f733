/*
 * Decides, for each URL the approval page loads, whether the app takes it over. A path matching
 * the punchout pattern opens a punchout screen, and a deep link to any other route is handed to
 * the view. Everything else stays in the page, including Approval and WebPage deep links.
 */
package miriNor.op9R06.wPcVo0.tw3SQ1

import android.net.Uri
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.InterceptorEvent
import com.dravavo.app.common.interceptor.Router
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.ApprovalView
import unnamed.AppComponent
import unnamed.Inject
import unnamed.StringUtils

@InjectViewState
class ApprovalCutoverPresenter : BasePresenter<ApprovalView>() {
    @Inject
    lateinit var router: Router

    init {
        (getComponent() as AppComponent.PresenterInjector).inject(this)
    }

    fun shouldOverrideUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val event = router.intercept(url)
        val uriPath = uri.path
        // uri.path is null for opaque URIs such as mailto:, and those skip the punchout check.
        if (uriPath != null && StringUtils.matches(uriPath,
                        StringDecoder.decode("rEPk"))) {
            viewState.openPunchout(url)
            return true
        }
        if (event is InterceptorEvent.DeepLink) {
            val event_ = event as InterceptorEvent.DeepLink
            val intent = event_.route
            // Approval and WebPage routes return false so the page keeps loading them itself.
            if (intent is DeepLinkRoute.Approval || intent is DeepLinkRoute.WebPage) {
                return false
            }
        }
        if (event is InterceptorEvent.DeepLink) {
            viewState.openDeepLink((event as InterceptorEvent.DeepLink).route)
            return true
        }
        return false
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("rEPX")
    }
}
