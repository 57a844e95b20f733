/*
 * View commands for a screen with loading, error and message output; OneExecutionStrategy applies
 * to all of them except showMessage, which uses AddToEndStrategy.
 */
package unnamed

import mvp.viewstate.strategy.AddToEndStrategy
import mvp.viewstate.strategy.OneExecutionStrategy
import mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStrategy::class)
interface LoadingView : StateView {
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    @StateStrategyType(AddToEndStrategy::class)
    fun showMessage(message: String)
    fun close()
}
