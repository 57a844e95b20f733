package unnamed

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import iqdFo0.aPMYh8.nkv3J4.StateStrategyType
import iqdFo0.aPMYh8.nkv3J4.bg0WG9
import iqdFo0.aPMYh8.nkv3J4.l4AjG8
import iqdFo0.hlTCP3

/**
 * Methods without their own annotation use this interface-level strategy; the annotated ones use
 * bg0WG9 instead.
 */
@StateStrategyType(value = l4AjG8::class)
interface LoginView : hlTCP3 {
    fun showProgress()

    @StateStrategyType(value = bg0WG9::class)
    fun showUserDetails(ssoUserDetailsResponse: SSOUserDetailsResponse)

    @StateStrategyType(value = bg0WG9::class)
    fun showLoginSuccess(ssoUserDetailsResponse: SSOUserDetailsResponse)

    @StateStrategyType(value = bg0WG9::class)
    fun showError(message: String)

    fun navigateToHome()
}
