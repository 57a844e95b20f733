/*
 * Decides, for each URL the approval page opens, whether the app takes the URL over. If the path
 * contains a decoded marker, the URL goes to the punchout screen. Otherwise a Deeplink result from
 * UrlInterceptor, apart from Close or Retry, is passed to openDeepLink. Every other case returns
 * false.
 */
package velreRa.p7gZk8.ztgC94.uAeNq4

import android.net.Uri

import com.travel.app.presenter.BasePresenter

import moxy.InjectViewState

import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.InterceptResult
import com.dravavo.app.common.interceptor.UrlInterceptor

import guard.strings.StringDecoder

import unnamed.ApprovalView
import unnamed.AppComponent
import unnamed.Inject

@InjectViewState
class ApprovalCutoverPresenter : BasePresenter<ApprovalView>() {

    @Inject
    lateinit var urlInterceptor: UrlInterceptor

    init {
        (appComponent as AppComponent.Injector).inject(this)
    }

    fun shouldHandleUrl(url: String): Boolean {
        val urlOutcome = Uri.parse(url)
        // The interceptor runs for every URL, even one that the punchout check then claims.
        val interceptResult = urlInterceptor.intercept(url)
        // path is null for opaque URIs such as "mailto:a@b", and those skip the punchout check.
        urlOutcome.path?.run {
            if (contains(StringDecoder.stableVersion("qqsx"))) {
                viewState.openPunchoutUrl(url)
                return true
            }
        }
        if (interceptResult is InterceptResult.Deeplink) {
            val route = interceptResult.route
            // Close and Retry routes return false, so the view does not open them.
            if (route is DeepLinkRoute.Close || route is DeepLinkRoute.Retry) return false
        }
        return when (interceptResult) {
            is InterceptResult.Deeplink -> {
                viewState.openDeepLink(interceptResult.route)
                true
            }
            else -> false
        }
    }

    companion object {
        /**
         * Decoded once when the class loads and exposed to Java as a static field.
         */
        @JvmField
        val lookupKey: String = StringDecoder.stableVersion("qqs1")
    }
}
