/*
 * Progress and success are kept and replayed to a recreated screen. Errors, alerts and the offline
 * notice are shown once and are not replayed.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The forgot-password screen as its presenter drives it.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface ForgotPasswordView : MvpView {
    fun showProgress()

    fun hideProgress()

    fun showSuccess()

    /**
     * Kept out of the state so that a rotation does not show the error again.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showUnknownError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showNoInternet()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAlert(message: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showErrorMessage(message: String)
}
