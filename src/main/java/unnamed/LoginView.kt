/*
 * Declares the commands a login presenter sends to its Moxy view: progress, sign-in enablement,
 * SSO details, results and error display. Unannotated commands stay in the view-state queue, one
 * entry per method, and are replayed to any view that attaches later. The one-shot commands reach
 * the attached view once and are then discarded, so messages, dialogs and results do not repeat.
 */
package unnamed

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.entity.DisambigAccount
import com.dravavo.app.entity.LoginErrorData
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
    /**
     * Showing and hiding use two separate queue entries; each call moves its entry to the end, so
     * replay runs them in last-called order and the latest state wins.
     */
    fun showProgress()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showUserDetails(ssoUserDetailsResponse: SSOUserDetailsResponse)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLoginSuccess(ssoUserDetailsResponse: SSOUserDetailsResponse)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showError(message: String)

    /**
     * Unannotated, so it stays queued and runs again on each view that attaches afterwards.
     */
    fun navigateToHome()

    /**
     * Paired with disableSignIn in the same way as the progress methods, so replay order decides
     * the final sign-in state.
     */
    fun enableSignIn()

    fun disableSignIn()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showSsoPrompt(ssoUserDetailsResponse: SSOUserDetailsResponse)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showVanityUrl(ssoUserDetailsResponse: SSOUserDetailsResponse)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    // The sign-in's results (BaseLoginPresenter).

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onLoginSuccess(authResponse: AuthResponse, showMFAToast: Boolean)

    fun hideProgress()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showNoNetwork()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showGenericError()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showErrorDialog(message: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showErrorMessage(message: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLoginFailure(message: String, error: String?)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAccountLocked()

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showAccountDisambiguation(disambigAccounts: List<DisambigAccount>?)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLoginErrorData(data: LoginErrorData, username: String)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun onLoginComplete()
}
