/*
 * Decides, for the approval web page, whether a URL should leave the page. A URL whose path starts
 * with a decoded prefix opens as a punchout. A resolved route other than WebContent or Unhandled
 * opens as a deep link. Everything else returns false, so the page loads it.
 */
package com.travel.app.approval

import android.net.Uri
import com.travel.app.presenter.BasePresenter
import com.travel.protection.strings.StringDecoder
import javax.inject.Inject
import moxy.InjectViewState
import unnamed.ApprovalView
import unnamed.CutoverInteractor
import unnamed.CutoverResult
import unnamed.DeepLinkRoute
import unnamed.Injection

@InjectViewState
class ApprovalCutoverPresenter : BasePresenter<ApprovalView>() {

    @Inject
    lateinit var cutoverInteractor: CutoverInteractor

    fun shouldOverrideUrl(url: String): Boolean {
        val parse = Uri.parse(url)
        // resolve is called for every URL, including ones that then go to punchout.
        val result = cutoverInteractor.resolve(url)
        // The punchout path check runs first, so it wins over any route. A URL with no path skips
        // it.
        if (parse.path != null && parse.path!!.startsWith(StringDecoder.decode("wwVP"))) {
            viewState.openPunchout(url)
            return true
        } else if (result is CutoverResult.Route) {
            // WebContent and Unhandled routes fall through to false and stay in the web page.
            if (result.route !is DeepLinkRoute.WebContent && result.route !is DeepLinkRoute.Unhandled) {
                viewState.openDeepLink(result.route)
                return true
            }
        }
        return false
    }

    init {
        (getInjectionHolder() as Injection.Component).injectApprovalCutoverPresenter(this)

    }

    companion object {
        @JvmField
        val encodedText: String = StringDecoder.decode("wwVf")
    }
}
