/*
 * Handles the forgot-password request for the view and maps its outcome to view states.
 * requestPasswordReset logs an action, calls AuthRepository.resetPassword, shows loading while the
 * call runs, and treats a response with the expected status as success. Any other status, or a
 * failure that is not an HTTP error, shows the unknown error. HTTP failures have their error body
 * parsed into a LoginError, which showLoginError turns into an alert, a success or an inline
 * error.
 */
package app.travel.client.activity.login

import com.dravavo.app.entity.LoginError

import com.mobile.app.presenter.BasePresenter

import runtime.strings.StringDecoder

import retrofit2.HttpException

import moxy.InjectViewState

import unnamed.LoginErrorUtils
import unnamed.DA4
import unnamed.EventCategory
import unnamed.AnalyticsTracker
import unnamed.Ju4
import unnamed.AuthRepository
import unnamed.DaggerAppComponent
import unnamed.ji2
import unnamed.ForgotPasswordView
import unnamed.ri

@InjectViewState
class ForgotPasswordPresenter : BasePresenter<ForgotPasswordView>() {

    @ji2
    lateinit var repository: AuthRepository

    @ji2
    lateinit var analytics: AnalyticsTracker

    companion object {

        @JvmField
        val tag = StringDecoder.decode("wwiUO")
    }

    init {
        (appComponent() as DaggerAppComponent.AppComponentImpl).inject(this)
    }


    /**
     * Checks run in order: alert, then success, then inline error, and each needs a non-empty
     * message; a null error or an empty message falls through to showUnknownError.
     */
    fun showLoginError(error: LoginError?) {
        if (error != null) {
            val message = LoginErrorUtils.messageOf(error)
            if (message.isNotEmpty() && LoginErrorUtils.requiresAlert(error)) {
                viewState.showAlert(message)
                return
            } else if (message.isNotEmpty() && LoginErrorUtils.countsAsSuccess(error)) {
                viewState.showSuccess()
                return
            } else if (message.isNotEmpty()) {
                viewState.showErrorMessage(message)
                val cef = EventCategory.ERROR
                val cea = StringDecoder.decode("wwiUY")
                val cel = StringDecoder.decode("wwiUk")
                // Joins the error code, the decoded separator and the message; for example, code
                // 42 with message "Bad" gives "42", then the separator, then "Bad".
                val label = "${error.errorCode}$cea$message"
                analytics.trackEvent(cef, cel, StringDecoder.decode("wwiUb"), label)
                return
            }
        }
        viewState.showUnknownError()
    }

    fun showNoInternet() {
        viewState.showNoInternetError()
    }

    fun requestPasswordReset(email: String) {
        analytics.trackAction(StringDecoder.decode("wwiU1"), StringDecoder.decode("wwiUL"))
        val disposable =
                Ju4.c(repository.resetPassword(email))
                        .c1(DA4.d())
                        .H0(ri.c())
                        .T { viewState.showLoading() }
                        .P { viewState.hideLoading() }
                        .a1({ forgotPasswordResponse ->
                            if (forgotPasswordResponse.status == StringDecoder.decode("wwiUV")) {
                                analytics.trackPage(StringDecoder.decode("wwiU7"))
                                viewState.showSuccess()
                            } else
                                viewState.showUnknownError()
                        }) { e ->
                            if (e is HttpException) {
                                // errorBody is read only when a response is present; otherwise
                                // null is passed to LoginErrorUtils.parse.
                                val errorResponse = e.response()
                                showLoginError(LoginErrorUtils.parse(errorResponse?.errorBody()))
                            } else
                                viewState.showUnknownError()
                        }
        // The subscription is stored in the inherited disposables collection.
        disposables.b(disposable)
    }
}
