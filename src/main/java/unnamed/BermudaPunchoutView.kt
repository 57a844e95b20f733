/*
 * Commands a presenter sends to the punch-out screen. The loading states are replayed to a
 * re-attached view, while opening the URL and the launch error run only once.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/** The punch-out screen, as BermudaPunchoutPresenter drives it. */
interface BermudaPunchoutView : MvpView {
    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    @OneExecution
    fun openUrl(url: String)

    @OneExecution
    fun showLaunchError()
}
