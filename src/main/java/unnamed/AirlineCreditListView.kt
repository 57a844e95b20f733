/*
 * Moxy view of the credit list; each command keeps only its latest call, so a reattached view gets
 * the last credits and the last error again.
 */
package unnamed

import com.dravavo.app.user.model.AirlineCreditViewModel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The airline credit list as its presenter sees it. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AirlineCreditListView : MvpView {
    fun showCredits(airlineCredits: List<AirlineCreditViewModel>)
    fun showError()
}
