/*
 * Runs the forgot-password request for its view and turns the outcome into one view state.
 * requestPasswordReset logs an analytics action, then subscribes to the repository's reset call on
 * the IO scheduler and delivers results on the main thread. Loading is shown on subscribe and
 * hidden on terminate. A response counts as success only if its status matches one decoded value;
 * an HTTP failure has its error body parsed into a LoginError and sent through showLoginError,
 * which picks a toast, success, an inline message or an unknown error. Dependencies are injected
 * in init, and each subscription is added to the base presenter's disposables.
 */
package miriNor.op9R06.wPcVo0.by4Vs3.njvhb8

import com.dravavo.app.entity.LoginError
import com.dravavo.app.entity.response.ForgotPasswordResponse
import com.travel.app.presenter.BasePresenter
import guard.strings.StringDecoder
import moxy.InjectViewState
import retrofit2.HttpException
import retrofit2.Response
import unnamed.Analytics
import unnamed.AndroidSchedulers
import unnamed.AppComponent
import unnamed.AuthRepository
import unnamed.ErrorParser
import unnamed.ForgotPasswordView
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.RxWrapper
import unnamed.TrackingEvent

@InjectViewState
class ForgotPasswordPresenter : BasePresenter<ForgotPasswordView>() {

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var analytics: Analytics

    /**
     * Injection runs during construction, so authRepository and analytics are set before any
     * presenter method can use them.
     */
    init {
        (appComponent() as AppComponent.Impl).inject(this)
    }

    fun onRetryClicked() {
        viewState.showNoInternet()
    }

    /**
     * Shows the message carried by the login error, a success state, or an unknown error.
     */
    fun showLoginError(loginError: LoginError?) {
        if (loginError != null) {
            val errorMessage: String = ErrorParser.getErrorMessage(loginError)
            // Branch order matters: a message that qualifies for a toast wins even if it also
            // marks a reset success, and an empty message skips all three checks and falls through
            // to the unknown error.
            if (errorMessage.length > 0 && ErrorParser.shouldShowToast(loginError)) {
                viewState.showErrorToast(errorMessage)
            } else if (errorMessage.length > 0 && ErrorParser.isResetSuccess(loginError)) {
                viewState.showSuccess()
            } else if (errorMessage.length > 0) {
                viewState.showMessage(errorMessage)
                // Only the inline-message branch is tracked; the last detail joins the error code,
                // a decoded separator and the message into one string.
                analytics.trackEventWithDetails(
                    TrackingEvent.ERROR,
                    StringDecoder.decode("rEArz"),
                    StringDecoder.decode("rEAD3"),
                    "${loginError.errorCode}${StringDecoder.decode("rEArC")}$errorMessage"
                )
            } else {
                viewState.showUnknownError()
            }
        } else {
            viewState.showUnknownError()
        }
    }

    fun requestPasswordReset(email: String) {
        analytics.trackAction(StringDecoder.decode("rEADr"), StringDecoder.decode("rEADD"))
        disposables.add(
            RxWrapper.wrap(authRepository.resetPassword(email))
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doOnTerminate { hideProgressIndicator() }
                .subscribe({ this.handleResetResponse(it) }, { this.handleResetError(it) })
        )
    }

    /**
     * Handles the reset response.
     * Moves to the reset password confirmation screen in case of success.
     */
    private fun handleResetResponse(response: ForgotPasswordResponse) {
        // The comparison is exact string equality, so any other status ends in the unknown error
        // state rather than success.
        if (response.status == StringDecoder.decode("rEArf")) {
            analytics.trackScreen(StringDecoder.decode("rEArg"))
            viewState.showSuccess()
        } else {
            viewState.showUnknownError()
        }
    }

    /**
     * Handles a failed reset request. Checks for an HTTP error and displays its error message.
     */
    private fun handleResetError(error: Throwable) {
        if (error is HttpException) {
            // response() may be null, in which case null is passed to the parser; showLoginError
            // shows the unknown error if the parsed result is null.
            val response: Response<*>? = error.response()
            showLoginError(ErrorParser.parseLoginError(if (response != null) response.errorBody() else null))
        } else {
            // Throwables that are not HTTP errors carry no error body to parse, so they always map
            // to the unknown error.
            viewState.showUnknownError()
        }
    }

    /**
     * Hides the progress indicator once the request is complete.
     */
    private fun hideProgressIndicator() {
        viewState.hideLoading()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("rEArK")
    }
}
