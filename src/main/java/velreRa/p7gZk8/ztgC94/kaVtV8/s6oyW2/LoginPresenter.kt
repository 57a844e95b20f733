/*
 * Enables sign-in from the typed credentials and, while the password field is empty, looks up
 * single sign-on details for the typed email. fetchSsoDetails runs the repository call on the IO
 * scheduler and hands the response, on the main thread, to handleSsoResponse. A successful lookup
 * records the email in lastSsoEmail and then either sends an SSO-only user straight to the vanity
 * URL or offers an account choice. Error bodies become messages when the parser allows it, and
 * stream failures are only logged. canPrefillSso, set by validateCredentials, gates both the
 * request and the later choice.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2

import com.travel.app.presenter.BasePresenter

import moxy.InjectViewState

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse

import protection.strings.StringDecoder

import retrofit2.Response

import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.Inject
import unnamed.InputValidators
import unnamed.IoScheduler
import unnamed.LoginErrorParser
import unnamed.LoginView
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.SsoRepository
import unnamed.UserSession
import unnamed.VisibleForTesting

@InjectViewState
class LoginPresenter : BasePresenter<LoginView>() {

    @Inject lateinit var ssoRepository: SsoRepository
    @Inject lateinit var session: UserSession
    @Inject lateinit var analytics: AnalyticsTracker

    /**
     * Email of the last successful lookup: a repeat lookup for it is skipped, and showSsoOnlyUser
     * saves it to the session.
     */
    @VisibleForTesting(otherwise = 2)
    var lastSsoEmail: String? = null

    // Turned off once a password is typed, which stops the SSO lookup.
    @VisibleForTesting(otherwise = 2)
    var canPrefillSso = true

    /**
     * Injection runs at construction, so the lateinit fields are set before any method can use
     * them.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    fun validateCredentials(username: String, pwd: String) {
        canPrefillSso = pwd.isEmpty()
        if (username.length > 0 && pwd.length > 0) {
            viewState.enableSignIn()
        } else {
            viewState.disableSignIn()
        }
    }

    /**
     * Records an event and then takes the same path as an SSO-only lookup result, saving whatever
     * lastSsoEmail holds, null if no lookup has succeeded.
     */
    fun onSsoDetailsReceived(ssoDetailsResponse: SSOUserDetailsResponse) {
        analytics.trackEvent(StringDecoder.decode("qqub"), StringDecoder.decode("qquK"))
        showSsoOnlyUser(ssoDetailsResponse)
    }

    fun trackSsoTap() {
        analytics.trackEvent(StringDecoder.decode("qquw"), StringDecoder.decode("qqut"))
    }

    fun fetchSsoDetails(ssoEmailId: String) {
        if (!canPrefillSso) {
            return
        }
        // lastSsoEmail is set only on a successful response, so an email whose lookup failed is
        // requested again.
        if (!InputValidators.isValidEmail(ssoEmailId) || ssoEmailId == lastSsoEmail) {
            return
        }
        addDisposable(
            ssoRepository
                .getSsoUserDetails(ssoEmailId)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(
                    { res -> handleSsoResponse(this, ssoEmailId, res) },
                    { error -> logError(error) }
                )
        )
    }

    /**
     * Stores the details together with lastSsoEmail before navigating.
     */
    fun showSsoOnlyUser(ssoDetailsResponse: SSOUserDetailsResponse) {
        session.saveSsoDetails(ssoDetailsResponse, lastSsoEmail)
        viewState.navigateToVanityUrl(ssoDetailsResponse)
    }

    fun showSsoUserChoice(ssoDetailsResponse: SSOUserDetailsResponse) {
        analytics.trackScreen(StringDecoder.decode("qquZ"))
        viewState.showSsoAccountSelection(ssoDetailsResponse)
    }

    companion object {
        /**
         * Kept in the companion, so the presenter is passed in explicitly.
         */
        private fun handleSsoResponse(
            presenter: LoginPresenter,
            email: String,
            response: Response<*>
        ) {
            val tag = StringDecoder.decode("qqu1")

            if (response.isSuccessful) {
                // Set before showSsoOnlyUser, which saves this email to the session.
                presenter.lastSsoEmail = email

                // A null body or empty ssoDetails ends here with nothing shown.
                val userDetailsResponse = response.body() as SSOUserDetailsResponse?
                if (userDetailsResponse?.ssoDetails?.isNotEmpty() == true) {
                    if (userDetailsResponse.ssoOnlyUser) {
                        presenter.showSsoOnlyUser(userDetailsResponse)
                    } else if (presenter.canPrefillSso) {
                        presenter.showSsoUserChoice(userDetailsResponse)
                    }
                }
            } else {
                try {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        val loginError = LoginErrorParser.parse(errorBody)
                        if (loginError != null && LoginErrorParser.isDisplayable(loginError)) {
                            presenter.viewState.showMessage(LoginErrorParser.displayMessage(loginError))
                        }
                    }
                } catch (e: Throwable) {
                    Logger.d(tag)
                }
                // Runs for every unsuccessful response, after any message is shown.
                Logger.d(tag)
            }
        }

        /**
         * Stream errors leave lastSsoEmail unchanged, so the same email can be looked up again.
         */
        private fun logError(e: Throwable) {
            Logger.e(e, StringDecoder.decode("qqun"))
        }
    }
}
