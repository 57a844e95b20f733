/*
 * Declares, for Moxy, what the vanity URL presenter asks of its screen. The list and the progress
 * are kept and replayed to a view that attaches again. The error dialog, opening a page and
 * navigation run only once.
 */
package unnamed

import com.dravavo.app.activity.login.sso.model.SSOUserInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The SSO vanity URL screen as its presenter drives it: the user's companies, each opening its
 * sign-in page; the page's redirect signs the user in and goes home.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SSOVanityUrlView : MvpView {
    fun showUserInfoList(userInfoList: List<SSOUserInfo>)

    /**
     * showProgress and hideProgress are separate commands, both kept in call order, so the later
     * of the two wins on replay.
     */
    fun showProgress()

    fun hideProgress()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showServiceErrorDialog()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun openVanityUrl(vanityUrl: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun navigateToIdentification()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun navigateToHome()

    fun trackPageView()
}
