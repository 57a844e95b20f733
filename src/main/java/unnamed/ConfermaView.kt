/*
 * Declares the commands that the virtual card's presenter sends its screen. The interface-level
 * AddToEndSingle strategy keeps the last call of each command, for a recreated view to replay.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The virtual card screen: the card's two sides, their loading and errors, and the payment voucher. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ConfermaView : MvpView {
    fun showCardLoading()
    fun hideCardLoading()
    fun showFrontImage(url: String)
    fun showBackImage(url: String)
    fun hideCardImages()
    fun showCardPlaceholder()
    fun showCardError()
    fun showNoNetwork()
    fun hidePaymentVoucher()
    fun showVoucherLoading()
    fun hideVoucherLoading()
    fun showVoucherError()

    /**
     * Opening the voucher runs once only, so a recreated screen does not open it again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openPaymentVoucher(url: String)
}
