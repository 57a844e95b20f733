package renvoRix.j40Dc9.kbeXT6.kmpqk2

import android.net.Uri

import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.interceptor.Route
import com.dravavo.app.common.interceptor.RouteInterceptor

import com.dravavo.app.presenter.BasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import runtime.strings.StringDecoder.decode

import unnamed.ApprovalCutoverView
import unnamed.DaggerAppComponent

@InjectViewState
class ApprovalCutoverPresenter : BasePresenter<ApprovalCutoverView>() {

    @Inject
    lateinit var deepLinkInterceptor: RouteInterceptor

    init {
        (appComponent() as DaggerAppComponent.AppComponentBuilder).injectApprovalCutoverPresenter(this)
    }

    fun handleUrl(url: String): Boolean {
        // The route is resolved before any branch runs, even when the punchout path check alone
        // decides the result.
        val uri: Uri? = Uri.parse(url)
        val route = deepLinkInterceptor.resolve(url)

        // First check if the uri contains the punchout path
        // if it's not contained, then we check if we have an deep link route
        return if (uri?.path != null && uri.path!!.contains(decode("WxMq"))) {
            viewState.openPunchout(url)
            true
        } else if (route is Route.DeepLink
            && (route.deepLinkRoute is DeepLinkRoute.Home || route.deepLinkRoute is DeepLinkRoute.Punchout)) {
            // We don't need to handle home deep links or punchouts here
            // Pass the URI back to the webview for it to handle as normal
            false
        } else if (route is Route.DeepLink) {
            viewState.openDeepLink(route.deepLinkRoute)
            true
        } else {
            false
        }
    }

    companion object {
        @JvmField
        val cutoverPath = decode("WxM5")
    }
}
