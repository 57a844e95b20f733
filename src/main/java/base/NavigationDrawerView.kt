/*
 * These are the drawer commands its presenter sends. By default AddToEndSingleStrategy keeps the
 * latest call of each command and replays it to a view that reattaches, so the menu, header,
 * accounts and footer survive recreation. The one-off commands marked SkipStrategy, such as the
 * account switch, restart, errors, access denied and opening a link, reach only a view attached at
 * that moment and are never replayed.
 */
package base

import com.dravavo.app.user.model.UserAccountInfo
import drawer.DrawerItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/** The navigation drawer as its presenter drives it. */
@StateStrategyType(AddToEndSingleStrategy::class)
interface NavigationDrawerView : MvpView {
    fun setMenuItems(items: ArrayList<DrawerItem>)
    fun setHeaderText(value: String?)
    fun populateAccounts(currentUserId: Int, accounts: List<UserAccountInfo>?)
    fun populateFooter(removeAccounts: Boolean, showAddAccount: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showAccountSwitched(userId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun restartToDeepLink()

    @StateStrategyType(SkipStrategy::class)
    fun showGenericError()

    @StateStrategyType(SkipStrategy::class)
    fun showLoadingError()

    @StateStrategyType(SkipStrategy::class)
    fun showNetworkError()

    @StateStrategyType(SkipStrategy::class)
    fun showAccessDenied(companyName: String?)

    @StateStrategyType(SkipStrategy::class)
    fun openUrl(url: String?)
}
