package unnamed

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Methods without their own annotation use this interface-level strategy; the annotated ones use
 * OneExecutionStateStrategy instead.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface LoginView : MvpView {
    fun showProgress()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showUserDetails(ssoUserDetailsResponse: SSOUserDetailsResponse)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLoginSuccess(ssoUserDetailsResponse: SSOUserDetailsResponse)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(message: String)

    fun navigateToHome()

    fun enableSignIn()

    fun disableSignIn()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSsoPrompt(ssoUserDetailsResponse: SSOUserDetailsResponse)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showVanityUrl(ssoUserDetailsResponse: SSOUserDetailsResponse)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMessage(message: String)
}
