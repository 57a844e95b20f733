/*
 * View commands for URL content; Moxy replays each command's latest call to reattached views, but
 * openPage and openUrl run once only.
 */
package unnamed

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@AddToEndSingle
interface UrlView : BaseView {

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun showEmpty()

    fun close()

    fun showImage(url: String)

    @OneExecution
    fun openPage()

    @OneExecution
    fun openUrl(url: String)

    fun showContent()

    fun showRetry()

    fun shareUrl(url: String)

}
