/*
 * Every command replaces the earlier call of the same method in Moxy's kept state, so a recreated
 * view replays each method's last call.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The flight cut-over: its loading messages while the search runs, then the search's page. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FlightCutoverView : MvpView {
    fun showLoadingMessages()

    fun showCutoverView()

    /** The count of the travel advisories for the searched places. */
    fun showAdvisories(count: Int)

    fun showContinue()
}
