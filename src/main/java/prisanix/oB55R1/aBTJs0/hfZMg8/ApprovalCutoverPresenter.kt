/*
 * Decides, for each URL the approval web view is about to load, whether the app takes it over.
 * handleUrl checks the URL path for punchout first and otherwise follows the deep-link router's
 * result: browser routes and unresolved URLs go back to the web view, and any other resolved route
 * goes to the view's handleDeepLink.
 */
package prisanix.oB55R1.aBTJs0.hfZMg8

import android.net.Uri

import com.dravavo.app.common.interceptor.DeepLinkResult
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.DeepLinkRouter

import moxy.InjectViewState

import runtime.strings.StringDecoder

import unnamed.ApprovalView
import unnamed.PresenterComponent
import unnamed.n3
import unnamed.rE2

import com.travel.app.presenter.BasePresenter

/**
 * Manages whether webview content is handled in app.
 */
@InjectViewState
class ApprovalCutoverPresenter : BasePresenter<ApprovalView>() {

    @rE2
    lateinit var urlInterceptor: DeepLinkRouter

    /**
     * The injector must be a PresenterComponent.Builder or the cast throws; after this,
     * urlInterceptor is set for every handleUrl call.
     */
    init {
        (getInjector() as PresenterComponent.Builder).inject(this)
    }

    fun handleUrl(url: String): Boolean {
        val uri = Uri.parse(url)

        // Resolution runs before the punchout check, so it happens even for URLs that end up as
        // punchout.
        val deepLinkRouteResultControl = urlInterceptor.resolve(url)

        val urlPath = uri.path
        // Opaque URIs such as mailto: have a null path and skip straight to the route checks.
        if (urlPath != null && urlPath.n3(StringDecoder.decode("mmTI"))) {
            viewState.openPunchoutActivity(url)
            return true
        }

        // For example, a URL resolving to BrowserLink returns false, one resolving to any other
        // route is dispatched and returns true, and an unresolved one returns false.
        return when {
            // Leave these routes to the web view
            deepLinkRouteResultControl is DeepLinkResult.DeepLinkRouteResult &&
                    (deepLinkRouteResultControl.route is DeepLinkRoute.BrowserAction || deepLinkRouteResultControl.route is DeepLinkRoute.BrowserLink) -> false
            // Handle everything else in the activity
            deepLinkRouteResultControl is DeepLinkResult.DeepLinkRouteResult -> {
                viewState.handleDeepLink(deepLinkRouteResultControl.route)
                true
            }
            else -> false
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("mmTA")
    }

}
