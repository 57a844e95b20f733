/*
 * Commands for a screen with bottom navigation. Under the interface's default strategy the setup
 * is kept and replayed to a re-attached view, while a click is handled once.
 */
package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** A screen with the bottom navigation, as its presenter drives it. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BottomNavView : MvpView {
    fun setupBottomNavigation(showExpense: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onBottomNavItemClicked(bottomNavItem: BottomNavItem)
}
