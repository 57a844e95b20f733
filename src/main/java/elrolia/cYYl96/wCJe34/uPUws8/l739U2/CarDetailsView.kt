/*
 * Moxy view of the car details screen. By default only the latest call of each method is kept
 * (AddToEndSingleStrategy) and replayed to a re-attached view, so the title, dates, details and
 * equipment survive recreation. Errors, notices and navigation run once
 * (OneExecutionStateStrategy) and do not repeat after rotation.
 */
package elrolia.cYYl96.wCJe34.uPUws8.l739U2

import com.dravavo.app.car.model.response.CarSpecialEquipment
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.joda.time.LocalDate

/** The car details screen, as its presenter drives it. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CarDetailsView : MvpView {
    fun showTitle(title: String)

    fun showDates(pickupDate: LocalDate, dropoffDate: LocalDate)

    fun showDetails(carDetailsData: CarDetailsData)

    fun showSpecialEquipment(specialEquipments: List<CarSpecialEquipment>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoadFailure()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showGenericError(errorCode: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNotice(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOutOfPolicy(reasons: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openUrl(url: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCheckout(cutoverUrl: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRetry()

    /**
     * showLoading and hideLoading share the tag, so the later call replaces the earlier one and a
     * re-attached view sees only the last.
     */
    @StateStrategyType(AddToEndSingleStrategy::class, tag = "loading")
    fun showLoading()

    @StateStrategyType(AddToEndSingleStrategy::class, tag = "loading")
    fun hideLoading()
}
