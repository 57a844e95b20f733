/*
 * View commands for progress and content; AddToEndSingle keeps only the latest queued call of each
 * command.
 */
package unnamed

import moxy.viewstate.strategy.alias.AddToEndSingle
import mvp.BaseView

@AddToEndSingle
interface StateView : BaseView {
    fun showProgress()
    fun hideProgress()
    fun showContent()
}
