/*
 * Holds the sign-in screen's button state and the SSO lookup for LoginActivity, and answers
 * through Moxy's viewState. Credential edits toggle the login button and decide whether automatic
 * SSO lookup is allowed. A lookup runs on a background scheduler and its response is handled on
 * the main scheduler. A successful response records the email, then either asks the user to
 * confirm SSO or stores the details at once. Storing passes the last successfully looked-up email
 * and opens the vanity URL screen.
 */
package app.travel.client.activity.login

import androidx.annotation.VisibleForTesting

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse

import app.travel.client.presenter.BasePresenter

import runtime.strings.StringDecoder

import javax.inject.Inject

import retrofit2.Response

import moxy.InjectViewState

import unnamed.AnalyticsTracker
import unnamed.AppInjector
import unnamed.EmailValidator
import unnamed.LoginErrorParser
import unnamed.LoginService
import unnamed.LoginView
import unnamed.Logger
import unnamed.SsoStorage
import unnamed.UiSchedulers
import unnamed.WorkerSchedulers

@InjectViewState
class LoginPresenter : BasePresenter<LoginView>() {

    @Inject
    lateinit var loginService: LoginService

    @Inject
    lateinit var ssoStorage: SsoStorage

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Email of the last successful lookup; null until one succeeds. It blocks repeat lookups and
     * is saved with the details.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var lastSsoEmail: String? = null
    /**
     * True only while the password is empty, as set on each credential change.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var autoLookupEnabled: Boolean = true

    init {
        (appComponent() as AppInjector.PresenterComponent).injectLoginPresenter(this)
    }

    fun onCredentialsChanged(email: String, password: String) {
        autoLookupEnabled = password.isEmpty()
        if (email.isNotEmpty() && password.isNotEmpty()) {
            viewState.enableLoginButton()
        } else {
            viewState.disableLoginButton()
        }
    }

    fun onSsoSignInConfirmed(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        tracker.trackEvent(StringDecoder.decode("wwiUZ"), StringDecoder.decode("wwiUF"))
        storeSsoDetails(ssoUserDetailsResponse)
    }

    fun onSsoSkipped() {
        tracker.trackEvent(StringDecoder.decode("wwiUi"), StringDecoder.decode("wwiUu"))
    }

    fun lookupSsoDetails(email: String) {
        // A failed lookup leaves lastSsoEmail unchanged, so the same email can be looked up again
        // on the next focus loss.
        if (autoLookupEnabled && EmailValidator.isValid(email) && email != lastSsoEmail) {
            addDisposable(loginService.getSsoUserDetails(email)
                    .subscribeOn(WorkerSchedulers.background())
                    .observeOn(UiSchedulers.main())
                    .subscribe ({ ssoHandler(email, it) }, { t: Throwable ->  handleLookupError(t)
                    }))
        }

    }
    private fun ssoHandler(email: String, ssoData: Response<SSOUserDetailsResponse>) {
        if (ssoData.isSuccessful) {
            lastSsoEmail = email

            // only a successful lookup updates the remembered email and the SSO details

            ssoData.body()?.run {
                // Empty ssoDetails do nothing. An SSO-only user is stored and sent to the vanity
                // URL screen with no prompt, whatever autoLookupEnabled is. Other users are
                // prompted only if no password was typed while the request ran.
                if (ssoDetails.isNotEmpty()) {
                    if (!ssoOnlyUser) {
                        if (autoLookupEnabled) {
                            showSsoConfirm(this)
                        }
                    } else {
                        storeSsoDetails(this)
                    }
                }
            }
        } else {
            // Only parsed errors judged displayable reach the view. Parse failures are caught and
            // logged, so they never reach the subscriber's error callback.
            try {
                ssoData.errorBody()?.run {
                    LoginErrorParser.parse(this)?.run {
                        if (LoginErrorParser.isDisplayable(this)) {
                            viewState.showErrorMessage(LoginErrorParser.messageOf(this))
                        }
                    }
                }
            }catch (e: Throwable) {
                Logger.debug(StringDecoder.decode("wwiUs"))
            }

            Logger.debug(StringDecoder.decode("wwiUs"))
        }
    }

    /**
     * Transport failures are only logged, and nothing is shown to the user.
     */
    private fun handleLookupError(t: Throwable) {
        Logger.error(t, StringDecoder.decode("wwiUh"))
    }

    fun showSsoConfirm(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        tracker.trackScreen(StringDecoder.decode("wwiUj"))
        viewState.showSsoConfirmation(ssoUserDetailsResponse)
    }

    fun storeSsoDetails(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        ssoStorage.saveSsoDetails(ssoUserDetailsResponse, lastSsoEmail)
        viewState.openSsoVanityUrl(ssoUserDetailsResponse)
    }

}
