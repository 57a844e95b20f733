/*
 * Loading and the shown page use AddToEndSingleStrategy, so the latest call is replayed to a
 * recreated view. Errors, disconnection and navigation use OneExecutionStateStrategy, so each is
 * delivered once and not repeated after the view reattaches.
 */
package chatview

import events.NavigationEvent
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The help centre's chat: its conversation page, loading and errors. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface EgenciaChatView : MvpView {
    fun showLoading()

    fun hideLoading()

    /** Shows the conversation's page: its address and its content. */
    fun showMessage(content: String, data: ByteArray)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDisconnected(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigate(interceptorEvent: NavigationEvent)
}
