/*
 * Contract for a navigation drawer view that a presenter drives. It covers view visibility, the
 * loading indicator, company name, title, user accounts, drawer items, and navigation to a URL or
 * the profile. Methods without their own StateStrategyType use the interface-level l4AjG8, while
 * annotated ones use bg0WG9.
 */
package unnamed

import com.dravavo.app.user.model.UserAccountInfo
import iqdFo0.aPMYh8.nkv3J4.bg0WG9
import iqdFo0.aPMYh8.nkv3J4.l4AjG8
import moxy.viewstate.strategy.StateStrategyType
import java.util.ArrayList

@StateStrategyType(l4AjG8::class)
interface NavDrawerView : StateView {
    fun setViewsVisibility(removeViews: Boolean, profileVisible: Boolean)

    @StateStrategyType(bg0WG9::class)
    fun showLoading()

    @StateStrategyType(bg0WG9::class)
    fun hideLoading()

    @StateStrategyType(bg0WG9::class)
    fun closeDrawer()

    @StateStrategyType(bg0WG9::class)
    fun setCompanyName(companyName: String)

    @StateStrategyType(bg0WG9::class)
    fun openUrl(url: String)

    /**
     * The account list may be null, and activeUserId marks the selected one.
     */
    fun showUserAccounts(userAccounts: List<UserAccountInfo>?, activeUserId: Int)

    @StateStrategyType(bg0WG9::class)
    fun openProfile()

    @StateStrategyType(bg0WG9::class)
    fun setActiveUser(userId: Int)

    fun setTitle(title: String)

    fun setNavDrawerItems(navDrawerItems: ArrayList<WidgetFactory>)
}
