/*
 * Commands for the screen that reports a search to a banned location.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The screen that tells that a search went to a place where the company allows no travel. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BannedLocationsView : MvpView {
    /**
     * By the interface's AddToEndSingleStrategy, the latest call of each show method is kept and
     * replayed to a re-attached view.
     */
    fun showTitle(text: String)
    fun showDescription(text: String)
    fun showLocations(origin: String, destination: String)

    /**
     * closeScreen and openSearch run once and are not replayed, so a recreated screen does not
     * close or navigate again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeScreen()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSearch(lob: SearchMode)
}
