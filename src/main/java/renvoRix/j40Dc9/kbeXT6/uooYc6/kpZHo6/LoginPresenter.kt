/*
 * Decides, from what the user has typed on the login screen, whether to detect and start single
 * sign-on. validateCredentials toggles the login button and sets canAutoLookup from whether the
 * password is empty. lookupSsoEmail queries the SSO service on a background scheduler and handles
 * the reply on the main scheduler. A reply with details either goes straight to proceedWithSso,
 * which stores the details with ssoEmail and opens the vanity URL, or is offered through
 * promptSsoDetails.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.DependencyGraph
import unnamed.Injected
import unnamed.LoginErrorParser
import unnamed.LoginView
import unnamed.Logger
import unnamed.MainSchedulers
import unnamed.SearchFormRouter
import unnamed.SsoService
import unnamed.SsoStorage
import unnamed.TestingVisibility
import unnamed.ValidationUtils
import unnamed.WorkSchedulers

@InjectViewState
class LoginPresenter () : BasePresenter<LoginView>() {
    @Injected
    lateinit var ssoService: SsoService

    @Injected
    lateinit var ssoStorage: SsoStorage

    @Injected
    lateinit var analytics: SearchFormRouter

    /**
     * Email of the last successful lookup, null until one succeeds; it stops repeat requests for
     * the same address and is saved alongside the details.
     */
    @TestingVisibility(otherwise = 2)
    var ssoEmail: String? = null

    /**
     * Stays true only while the password is empty, so entering a password stops new lookups and
     * any pending prompt.
     */
    @TestingVisibility(otherwise = 2)
    var canAutoLookup = true

    init {
        (appComponent() as DependencyGraph.AppComponent).inject(this)
    }

    fun promptSsoDetails(ssoUserDetails: SSOUserDetailsResponse) {
        analytics.trackScreen(StringDecoder.decode("Wxst"))
        viewState.onSsoUserDetailsLoaded(ssoUserDetails)
    }

    fun validateCredentials(username: String, password: String) {
        // Example: username "a" with password "" disables the button but keeps lookups allowed.
        canAutoLookup = password.isEmpty()
        when {
            username.isNotEmpty() && password.isNotEmpty() -> {
                viewState.enableLoginButton()
            }
            else -> {
                viewState.disableLoginButton()
            }
        }
    }

    fun loginWithSso(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        analytics.trackEvent(StringDecoder.decode("Wxsz"), StringDecoder.decode("WxsL"))

        proceedWithSso(ssoUserDetailsResponse)
    }

    fun logSsoHelpClick() {
        analytics.trackEvent(StringDecoder.decode("Wxsr"), StringDecoder.decode("Wxsb"))
    }


    /**
     * Returns early when lookups are off, the email is invalid, or that address was already looked
     * up; the first matching case wins.
     */
    fun lookupSsoEmail(email: String) {
        when {
            !canAutoLookup -> return
            !ValidationUtils.isValidEmail(email) -> return
            email == ssoEmail -> return
        }

        addSubscription(ssoService.fetchSsoDetails(email)
                .subscribeOn(WorkSchedulers.background())
                .observeOn(MainSchedulers.main())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        // Recorded on any successful reply, even one with no details, so the same
                        // address is not queried again.
                        ssoEmail = email

                        val ssoDetails = response.body()

                        if (ssoDetails != null && ssoDetails.ssoDetails.isNotEmpty()) {
                            // SSO-only users proceed regardless of canAutoLookup; the flag is read
                            // again here because a password may have been typed while the request
                            // was running.
                            when {
                                ssoDetails.ssoOnlyUser -> proceedWithSso(ssoDetails)
                                canAutoLookup -> promptSsoDetails(ssoDetails)
                            }
                        }

                    } else {
                        try {
                            response.errorBody()?.let {
                                val error = LoginErrorParser.parse(it)
                                error?.let {
                                    if (LoginErrorParser.isDisplayable(error)) {
                                        viewState.displayMessage(LoginErrorParser.messageOf(error))
                                    }
                                }

                            }
                        } catch (e: Throwable) {
                            Logger.log(StringDecoder.decode("WxsW"))
                        }
                        Logger.log(StringDecoder.decode("WxsW"))
                    }
                }, { Logger.logError(it, StringDecoder.decode("Wxso")) }))
    }

    /**
     * ssoEmail can still be null here when loginWithSso is called before any lookup succeeded.
     */
    fun proceedWithSso(ssoUserDetails: SSOUserDetailsResponse) {
        ssoStorage.saveSsoDetails(ssoUserDetails, ssoEmail)
        viewState.openSsoVanityUrl(ssoUserDetails)
    }

}
