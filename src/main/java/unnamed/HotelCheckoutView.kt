/*
 * Progress is kept and replayed to a recreated screen. Opening the checkout and booking errors run
 * once, so they do not repeat after a rotation.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The screen that hands a room on to its check-out (HotelCheckoutRoutingPresenter). */
@StateStrategyType(AddToEndSingleStrategy::class)
interface HotelCheckoutView : MvpView {
    fun showProgress()

    fun hideProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openGlobalCheckout(url: String)

    /**
     * The message may be null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onBookingError(errorMessage: String?)
}
