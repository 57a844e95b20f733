/*
 * Holds the login screen's decision logic. It enables sign-in only when both credentials are
 * filled and looks up single-sign-on details for an entered email on a background thread. The
 * reply becomes a direct jump to the SSO vanity screen, a prompt, or an error message. Two fields
 * carry state between calls: allowSsoCheck, refreshed on every credential change, and ssoEmail,
 * the last email whose lookup succeeded. Dependencies are injected in the initializer before any
 * method runs.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse

import moxy.InjectViewState

import retrofit2.Response

import runtime.strings.StringDecoder

import unnamed.EmailValidator
import unnamed.Inject
import unnamed.Logger
import unnamed.LoginErrorParser
import unnamed.LoginView
import unnamed.PresenterComponent
import unnamed.RxAndroidSchedulers
import unnamed.RxSchedulers
import unnamed.SessionManager
import unnamed.SsoService
import unnamed.Tracker
import unnamed.VisibleForTesting

import com.client.app.presenter.BasePresenter

/**
 * Presenter class linking the login screen to the data
 */
@InjectViewState
class LoginPresenter : BasePresenter<LoginView>() {

    @Inject
    lateinit var ssoService: SsoService

    @Inject
    lateinit var loginNavigator: SessionManager

    @Inject
    lateinit var analytics: Tracker

    /**
     * True only while the password field is empty, so typing a password stops new lookups and
     * suppresses a pending prompt.
     */
    @VisibleForTesting(otherwise = 2)
    var allowSsoCheck = true

    /**
     * Set only on a successful response, so an email whose lookup failed stays eligible for retry;
     * it is also stored alongside SSO details when navigating.
     */
    @VisibleForTesting(otherwise = 2)
    var ssoEmail: String? = null

    init {
        (getInjector() as PresenterComponent.Builder).inject(this)
    }

    fun onCredentialsChanged(username: String, password: String) {
        allowSsoCheck = password.isEmpty()
        if (username.isNotEmpty() && password.isNotEmpty()) {
            viewState.enableSignIn()
        } else {
            viewState.disableSignIn()
        }
    }

    fun onSsoDetailsSelected(ssoDetailsResponse: SSOUserDetailsResponse) {
        analytics.trackEvent(StringDecoder.decode("mmGs"), StringDecoder.decode("mmGN"))
        navigateToSsoVanity(ssoDetailsResponse)
    }

    fun onForgotPasswordTracked() {
        analytics.trackEvent(StringDecoder.decode("mmG4"), StringDecoder.decode("mmGR"))
    }

    fun onEmailEntered(ssoEmailId: String) {
        if (allowSsoCheck && EmailValidator.isValid(ssoEmailId) && ssoEmailId != ssoEmail) {
            // The request runs on the IO scheduler and delivers on the main thread so view-state
            // calls happen on the UI thread; the subscription is registered with the base
            // presenter.
            addDisposable(ssoService.getSsoDetails(ssoEmailId)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxAndroidSchedulers.mainThread())
                .subscribe(
                    { r: Response<SSOUserDetailsResponse> ->
                        handleLoginResponse(this, ssoEmailId, r)
                    },
                    { e: Throwable -> handleError(e) }
                ))
        }
    }

    private fun showSsoPrompt(ssoDetailsResponse: SSOUserDetailsResponse) {
        analytics.trackPage(StringDecoder.decode("mmG1"))
        viewState.showSsoPrompt(ssoDetailsResponse)
    }

    private fun navigateToSsoVanity(ssoDetailsResponse: SSOUserDetailsResponse) {
        loginNavigator.storeSsoDetails(ssoDetailsResponse, ssoEmail)
        viewState.launchSSOSignIn(ssoDetailsResponse)
    }

    companion object {
        /**
         * allowSsoCheck is read again after the network call, so a password typed while the
         * request was in flight suppresses the prompt, while SSO-only users are redirected
         * regardless.
         */
        private val handleLoginResponse = { presenter: LoginPresenter, ssoEmailId: String, response: Response<SSOUserDetailsResponse> ->
            when {
                response.isSuccessful -> {
                    presenter.ssoEmail = ssoEmailId
                    response.body()?.let { responseBody ->
                        if (responseBody.ssoDetails.isNotEmpty()) {
                            //If ssoOnlyUser true then, redirect to vanity.
                            if (responseBody.getSsoOnlyUser()) {
                                presenter.navigateToSsoVanity(responseBody)
                            } else if (presenter.allowSsoCheck) {
                                //show popup for sso sign in.
                                presenter.showSsoPrompt(responseBody)
                            }
                        }
                    }
                }
                else -> {
                    val message = StringDecoder.decode("mmGF")
                    try {
                        // An error body that is absent, unparseable or not marked displayable
                        // shows nothing, and a parse failure is caught and only logged.
                        response.errorBody()?.let { errorBodyResponse ->
                            LoginErrorParser.parse(errorBodyResponse)?.let { error ->
                                if (LoginErrorParser.isDisplayable(error)) {
                                    presenter.viewState.showMessage(LoginErrorParser.messageOf(error))
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        Logger.debug(message)
                    }
                    Logger.debug(message)
                }

            }
        }
        /**
         * Network failures are only logged; the view is not told and the sign-in button state is
         * left as it was.
         */
        private val handleError = { e: Throwable ->
            Logger.error(e, StringDecoder.decode("mmGc"))
        }
    }
}
