/*
 * Declares, for Moxy, what the SSO identification presenter asks of its screen. By default each
 * command is kept, replacing an earlier call to the same method, and is replayed to a view that
 * attaches again. Dialogs and navigation run only once, so rotation never reopens a dialog or
 * navigates twice.
 */
package unnamed

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The SSO identification screen as its presenter drives it: the user's email, checked for SSO.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface SSOIdentificationView : MvpView {
    fun enableContinueButton()

    fun disableContinueButton()

    fun hideErrorMessage()

    fun showErrorMessage(message: String)

    fun showError(message: String)

    fun showServiceError()

    fun showSsoNotEnabled()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showNoInternetConnection()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showWhatIsSsoDialog()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showTermsAndConditions()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun navigateToVanityUrl(userDetailsResponse: SSOUserDetailsResponse)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun navigateToLogin()

    /**
     * Kept and replayed like the default commands, so a view that attaches again gets this call
     * again.
     */
    fun trackPageView()
}
