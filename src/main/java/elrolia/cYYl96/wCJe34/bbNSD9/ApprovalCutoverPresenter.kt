package elrolia.cYYl96.wCJe34.bbNSD9

import android.net.Uri
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.AppUrlHandler
import com.dravavo.app.common.interceptor.UrlResolution
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.ApprovalCutoverView
import unnamed.Components
import unnamed.Inject

/**
 * Decides which approval-page URLs leave the WebView and where they go.
 */
@InjectViewState
class ApprovalCutoverPresenter : BasePresenter<ApprovalCutoverView>() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("33GK")
    }

    @Inject
    lateinit var linkRouter: AppUrlHandler

    /**
     * Injection happens in init, so linkRouter is set before handleUrl can be called.
     */
    init {
        (component() as Components.AppComponent).injectPresenter(this)
    }

    /**
     * Handles links from approval pages and routes them accordingly.
     *
     * @param url the url to process
     * @return whether the request is handled
     */
    fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val routeResult = linkRouter.resolveUrl(url)

        return when {
            // The path check comes first, so a punchout path wins even when the router could also
            // resolve the URL.
            uri.path?.contains(StringDecoder.decode("33Gx")) == true -> {
                viewState.openPunchout(url)
                true
            }
            // Approval (UriRoute) and plain web (BookingUriRoute) routes are left to the WebView
            // because they are already shown there. Every other resolved route is handed to native
            // navigation.
            routeResult is UrlResolution.Route && routeResult.route !is DeepLinkRoute.UriRoute && routeResult.route !is DeepLinkRoute.BookingUriRoute -> {
                viewState.routeDeepLink(routeResult.route)
                true
            }
            else -> {
                // Unresolved URLs and excluded routes load normally in the WebView.
                false
            }
        }
    }
}
