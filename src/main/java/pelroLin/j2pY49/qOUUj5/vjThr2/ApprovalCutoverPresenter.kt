/*
 * Decides for ApprovalActivity whether a URL is handled natively or left to the web view.
 * handleUrl parses the URL and asks the injected LinkInterceptor for a route. It then tells the
 * view to open a punchout, tells it to navigate a deep link, or returns false. Injection happens
 * in init, so linkInterceptor is set before any handleUrl call.
 */
package pelroLin.j2pY49.qOUUj5.vjThr2

import android.net.Uri
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.LinkInterceptor
import com.dravavo.app.common.interceptor.Route
import com.example.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AppComponent
import unnamed.ApprovalCutoverView
import unnamed.Inject

@InjectViewState
class ApprovalCutoverPresenter : BasePresenter<ApprovalCutoverView>() {

    @Inject
    lateinit var linkInterceptor: LinkInterceptor

    companion object {
        /**
         * Decoded once when the companion loads, and exposed to Java as a static field.
         */
        @JvmField
        val pathMarker = StringDecoder.decode("11Fh")
    }

    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    // Punchout paths open natively; other deep links leave the web view unless they are
    // Approvals or Unsupported routes, which the web view keeps handling itself.
    fun handleUrl(url: String): Boolean {
        // Uri.getPath can be null, for example for opaque URIs such as mailto:, so the check below
        // compares with == true.
        val uri = Uri.parse(url)
        return when (val route = linkInterceptor.intercept(url)) {
            else -> when {
                // The path check runs first, so a punchout path wins even when the interceptor
                // also matched a deep link.
                uri.path?.startsWith(StringDecoder.decode("11FX")) == true -> { viewState.openPunchout(url); true }
                // A DeepLink whose route is Approvals or Unsupported falls through to false, so it
                // stays in this web view.
                route is Route.DeepLink && route.route !is DeepLinkRoute.Approvals && route.route !is DeepLinkRoute.Unsupported -> { viewState.navigateDeepLink(route.route); true }
                else -> false
            }
        }
    }
}
