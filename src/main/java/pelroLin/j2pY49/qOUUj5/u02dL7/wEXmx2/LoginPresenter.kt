/*
 * Holds the sign-in logic behind LoginView and tracks whether the password is empty and which
 * email was last looked up. It uses both to decide when to ask SsoApi whether an email uses single
 * sign-on. The request runs on the io scheduler and its response is handled on the main thread. A
 * body with SSO details either saves them and opens the vanity URL screen for SSO-only users, or
 * prompts the view with a dialog whose buttons return to onSsoDetailsReady or trackSsoSkip.
 * Displayable error bodies become alerts, and stream errors go to ErrorLogger.
 */
package pelroLin.j2pY49.qOUUj5.u02dL7.wEXmx2

import androidx.annotation.VisibleForTesting

import com.travel.app.presenter.BasePresenter

import com.dravavo.app.activity.login.sso.model.SSOUserDetailsResponse

import javax.inject.Inject

import moxy.InjectViewState

import runtime.strings.StringDecoder

import retrofit2.Response

import unnamed.AppComponent
import unnamed.BookingInfo
import unnamed.EmailValidator
import unnamed.ErrorParser
import unnamed.Logger2
import unnamed.LoginView
import unnamed.MainScheduler
import unnamed.RxSchedulers
import unnamed.SsoApi
import unnamed.TripNavigator

@InjectViewState
class LoginPresenter : BasePresenter<LoginView>() {

    @Inject lateinit var api: SsoApi
    @Inject lateinit var ssoStore: BookingInfo
    @Inject lateinit var tracker: TripNavigator

    /**
     * Kept current by onCredentialsChanged and read by both checkSsoEmail and the response
     * handler.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var passwordEmpty = true

    /**
     * Set only after a successful response, so a failed lookup can be retried for the same email;
     * saveSsoDetails also stores it.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var lastEmail: String? = null

    /**
     * Injection runs during construction, so api, ssoStore and tracker are set before any method
     * is called.
     */
    init {
        (component() as AppComponent.ComponentImpl).inject(this)
    }

    fun promptSsoSignIn(ssoDetailsResponse: SSOUserDetailsResponse) {
        tracker.trackScreen(StringDecoder.decode("1hqh4"))
        viewState.onSsoDetailsReceived(ssoDetailsResponse)
    }

    fun onCredentialsChanged(username: String, pwd: String) {
        passwordEmpty = pwd.isEmpty()

        if (username.isEmpty() || pwd.isEmpty()) {
            viewState.disableSubmit()
        } else {
            viewState.enableSubmit()
        }
    }

    fun onSsoDetailsReady(ssoDetailsResponse: SSOUserDetailsResponse) {
        tracker.trackEvent(StringDecoder.decode("1hqhS"), StringDecoder.decode("1hqhG"))
        handleSsoOnlyUser(ssoDetailsResponse)
    }

    fun trackSsoSkip() {
        tracker.trackEvent(StringDecoder.decode("1hqhu"), StringDecoder.decode("1hqha"))
    }

    fun checkSsoEmail(email: String) {
        // Looks up SSO only for a valid, new email while no password has been typed
        if (passwordEmpty && EmailValidator.isValid(email) && !email.equals(lastEmail)) {
            // The request is only built here and is not sent until it is subscribed below.
            val request = api.checkEmail(email)

            // The local class captures email, but it reads passwordEmpty when the response
            // arrives, so a password typed while waiting stops the dialog for users who are not
            // SSO-only.
            class ResponseHandler : (Response<SSOUserDetailsResponse>) -> Unit {
                override fun invoke(response: Response<SSOUserDetailsResponse>) {
                    handleResponse(response)
                }

                private fun handleResponse(response: Response<SSOUserDetailsResponse>) {
                    val str = StringDecoder.decode("1hq0F")
                    // A null body or an empty detail list changes nothing beyond recording
                    // lastEmail.
                    if (response.isSuccessful) {
                        lastEmail = email
                        response.body()?.run {
                            if (ssoDetails.isNotEmpty()) {
                                // SSO-only users skip the dialog and go straight to the vanity URL
                                // screen; other users are prompted only while the password is
                                // still empty.
                                if (ssoOnlyUser) {
                                    handleSsoOnlyUser(this)
                                } else if (passwordEmpty) {
                                    promptSsoSignIn(this)
                                }
                            }
                        }
                    } else {
                        // A parsing failure is caught and logged, and only errors that ErrorParser
                        // marks as displayable reach the view as an alert.
                        try {
                            response.errorBody()?.let {
                                ErrorParser.parse(it)?.let { e ->
                                    if (ErrorParser.isDisplayable(e)) {
                                        viewState.showAlert(ErrorParser.getMessage(e))
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            Logger2.logError(str)
                        }
                        Logger2.logError(str)
                    }
                }
            }

            // subscribeOn sends the network call to io, and observeOn returns the handler to the
            // main thread before it touches viewState.
            addSubscription(
                request.subscribeOn(RxSchedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(
                        ResponseHandler(),
                        { e -> ErrorLogger.invoke(e) }
                    )
            )
        }
    }

    /**
     * The details are saved with lastEmail before the screen opens. When this comes from the
     * dialog, lastEmail is the email whose successful lookup produced those details.
     */
    fun handleSsoOnlyUser(detailsResponse: SSOUserDetailsResponse) {
        ssoStore.saveSsoDetails(detailsResponse, lastEmail)
        viewState.showSsoVanityUrl(detailsResponse)
    }

    /**
     * One stateless instance serves as the error callback for every lookup.
     */
    private object ErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Logger2.logException(throwable, StringDecoder.decode("1hqA"))
        }
    }
}
