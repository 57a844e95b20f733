/*
 * Commands that the approval presenter sends to its screen.
 */
package unnamed

import com.dravavo.app.common.interceptor.DeepLinkRoute
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

/** The approval page's screen, as ApprovalCutoverPresenter drives it. */
interface ApprovalCutoverView : MvpView {

    @OneExecution
    fun openPunchout(punchoutUrl: String)

    @OneExecution
    fun routeDeepLink(route: DeepLinkRoute)
}
