/*
 * Moxy view commands for a chat screen; with AddToEnd, each call is queued and replayed in order
 * when a view attaches.
 */
package unnamed

import crypto.strings.StringDecoder
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface ChatEventListener : MvpView {
    fun dismiss()
    fun clear()
    fun close()
    fun retry()
    fun showError(
        message: String,
        errorCode: String = StringDecoder.decode("PVCuoO")
    )

    fun onErrorCode(
        errorCode: String = StringDecoder.decode("PVCuoY")
    )

    fun onAdvisory(advisoryId: Int)
}
