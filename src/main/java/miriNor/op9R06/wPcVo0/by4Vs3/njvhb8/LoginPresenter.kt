/*
 * Drives the login form: it enables the login button only while both fields are filled, and while
 * no password is typed it looks up SSO details for a valid email. The lookup runs through the
 * repository with separate subscription and delivery schedulers. The response handler in the
 * companion object then saves the details and opens the vanity URL for SSO-only users, shows the
 * details for other users, or shows a parsed error. Two fields are shared between the input
 * callbacks and the asynchronous response. `ssoCheckEnabled` is written by `validateLoginInput`,
 * and `lastSsoEmail` is written on each successful response, so `validateLoginInput` should run
 * before `checkSsoEmail` for the password state to count.
 */
package miriNor.op9R06.wPcVo0.by4Vs3.njvhb8

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse

import moxy.InjectViewState

import retrofit2.Response

import runtime.strings.StringDecoder

import com.company.app.presenter.BasePresenter

import unnamed.AppComponent
import unnamed.Analytics
import unnamed.AuthStore
import unnamed.Ck6
import unnamed.IR4
import unnamed.LoginView
import unnamed.SsoDetailsRepository
import unnamed.SsoErrors
import unnamed.TG5
import unnamed.ViewUtils
import unnamed.Yw2
import unnamed.ui

@InjectViewState
class LoginPresenter: BasePresenter<LoginView>() {
    /**
     * These are filled by the `inject` call in the `init` block, so they can be used from any
     * method but not from field initialisers.
     */
    @Yw2 lateinit var ssoDetailsRepository: SsoDetailsRepository
    @Yw2 lateinit var ssoStore: AuthStore
    @Yw2 lateinit var analyticsTracker: Analytics

    /**
     * This is the email of the most recent successful lookup. It stays null until one succeeds, so
     * the first valid email is always queried.
     */
    @Ck6(otherwise = 2)
    var lastSsoEmail: String? = null
    /**
     * This starts true so an email can be checked before any password is typed.
     */
    @Ck6(otherwise = 2)
    var ssoCheckEnabled = true

    init {
        (getComponent() as AppComponent.Injector).inject(this)
    }

    /**
     * For example, username "a" with password "" disables the button and keeps SSO checks on,
     * while "a" with "x" enables the button and turns checks off.
     */
    fun validateLoginInput(username: String, password: String) {
        // The SSO lookup only applies while no password has been typed
        ssoCheckEnabled = password.isEmpty()
        if (username.isNotEmpty() && password.isNotEmpty()) {
            viewState.enableLoginButton()
        } else {
            viewState.disableLoginButton()
        }
    }

    /**
     * An email is skipped only after a lookup for it has succeeded, because `lastSsoEmail` is set
     * only on success; an email whose lookup failed is queried again. The subscription goes to
     * `addDisposable`.
     */
    fun checkSsoEmail(ssoEmailId: String) {
        if (ssoCheckEnabled && ViewUtils.isValidEmail(ssoEmailId) && ssoEmailId != lastSsoEmail) {
            addDisposable(
                ssoDetailsRepository.getSsoUserDetails(ssoEmailId)
                    .subscribeOn(IR4.d())
                    .observeOn(ui.c())
                    .subscribe({ onSsoResponse(this, ssoEmailId, it) }, ::onSsoError)
            )
        }
    }

    fun handleSsoLogin(ssoDetailsResponse: SSOUserDetailsResponse){
        analyticsTracker.trackEvent(StringDecoder.decode("rEAEw"), StringDecoder.decode("rEAEp"))
        storeAndShowSsoDetails(ssoDetailsResponse)
    }

    fun trackSsoDismissed(){
        analyticsTracker.trackEvent(StringDecoder.decode("rEAEn"),StringDecoder.decode("rEAE2"))
    }

    fun showSsoUserDetails(ssoUserDetailsResponse: SSOUserDetailsResponse) {
        analyticsTracker.trackScreen(StringDecoder.decode("rEAEd"))
        viewState.displaySsoUserDetails(ssoUserDetailsResponse)
    }

    /**
     * This saves with `lastSsoEmail`, which is the latest successful email and not necessarily the
     * one that produced this response.
     */
    fun storeAndShowSsoDetails(ssoDetailsResponse: SSOUserDetailsResponse) {
        ssoStore.saveSsoDetails(ssoDetailsResponse, lastSsoEmail)
        viewState.showVanityUrl(ssoDetailsResponse)
    }

    companion object {
        /**
         * `with(presenter)` lets the body read and write the presenter's fields and view state as
         * if it were a member.
         */
        private fun onSsoResponse(presenter: LoginPresenter, ssoEmail: String, response: Response<SSOUserDetailsResponse>) = with(presenter) {
            if (response.isSuccessful) {
                // This is set before the body is read, so a successful response with an empty body
                // still marks the email as checked.
                lastSsoEmail = ssoEmail
                  response.body()?.let { ssoUserDetailsResponse ->

                    if (ssoUserDetailsResponse.ssoDetails.isNotEmpty()) {
                        // SSO-only users are stored even if a password was typed meanwhile; other
                        // users see the details only if checks are still enabled when the response
                        // arrives.
                        if (ssoUserDetailsResponse.ssoOnlyUser) {
                            storeAndShowSsoDetails(ssoUserDetailsResponse)
                        } else if (ssoCheckEnabled) {
                            showSsoUserDetails(ssoUserDetailsResponse)
                        }
                    }
                }
            } else {
                // Only errors that parse and are marked displayable reach the view; a failure
                // while parsing is caught and logged.
                try {
                    response.errorBody()?.let { errorBody ->

                        SsoErrors.parse(errorBody)?.takeIf { SsoErrors.isDisplayable(it) }?.run {
                            viewState.showErrorMessage(SsoErrors.message(this))
                        }
                    }
                } catch (e: Throwable) {
                    TG5.a.d(StringDecoder.decode("rEAEt"))
                }
                TG5.a.d(StringDecoder.decode("rEAEt"))
            }
        }

        /**
         * Transport failures are only logged. `lastSsoEmail` is left unchanged, so the same email
         * is retried on the next check.
         */
        private fun onSsoError(e: Throwable) {
            TG5.a.f(e, StringDecoder.decode("rEAEQ"))
        }


    }
}
