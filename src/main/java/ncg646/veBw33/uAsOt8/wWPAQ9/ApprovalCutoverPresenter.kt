/*
 * Decides for each URL the approval page tries to open whether the app takes it over. The resolver
 * is injected in init, so it is ready before any call. Checks run in a fixed order: a matching
 * path prefix goes to punchout, then approval routes stay in the web view, then any other resolved
 * route is opened in the app, and unresolved URLs stay in the web view.
 */
package ncg646.veBw33.uAsOt8.wWPAQ9

import android.net.Uri

import com.dravavo.app.common.interceptor.DeepLinkResolver
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.Route

import runtime.strings.StringDecoder

import com.travel.app.presenter.BasePresenter

import moxy.InjectViewState

import unnamed.ApprovalCutoverView
import unnamed.Inject
import unnamed.Injection

@InjectViewState
class ApprovalCutoverPresenter : BasePresenter<ApprovalCutoverView>() {

    @Inject
    lateinit var deepLinkResolver: DeepLinkResolver

    init {
        (component() as Injection.PresenterComponent).inject(this)
    }

    // Returns true when the URL is handled outside the web view.
    fun handleDeepLink(url: String): Boolean {
        val uri = Uri.parse(url)
        val route = deepLinkResolver.resolve(url)

        // A URL with no path gives null here, which fails the true check and falls through to the
        // route checks.
        val pathIsDeviceSegment = uri.path?.startsWith(StringDecoder.decode("ZLq6"))

        var returnValue: Boolean

        // This check comes first, so a matching path opens punchout even when the resolver also
        // found a route.
        if (pathIsDeviceSegment == true) {
            viewState.openPunchout(url)
            returnValue = true
        } else if (route is Route.Resolved && (route.deepLinkRoute is DeepLinkRoute.Approvals || route.deepLinkRoute is DeepLinkRoute.ApprovalDetails)) {
            returnValue = false
        } else if (route is Route.Resolved) {
            viewState.openDeepLinkRoute(route.deepLinkRoute)
            returnValue = true
        } else returnValue = false

        return returnValue
    }

    companion object {
        @JvmField
        val PATH_SEGMENT: String = StringDecoder.decode("ZLqX")
    }
}
