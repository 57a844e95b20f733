/*
 * Sends a password reset request for a user name and turns its outcome into calls on the
 * ForgotPasswordView view state. sendResetEmail builds a reactive chain whose callbacks show and
 * hide progress, then routes the result to handleForgotResponse and any failure to
 * handleForgotError. An HTTP failure is parsed into a LoginError, and handleError decides how it
 * is shown. Dependencies are injected in init, before any method can use them.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3.cJ5tI2

import com.dravavo.app.entity.LoginError
import com.dravavo.app.entity.response.ForgotPasswordResponse

import com.example.app.presenter.BasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import retrofit2.HttpException

import runtime.strings.StringDecoder

import unnamed.Di
import unnamed.ErrorInfoFormatter
import unnamed.ForgotPasswordView
import unnamed.LoginErrorUtils
import unnamed.PresenterComponent
import unnamed.RxAdapter
import unnamed.Tracker
import unnamed.TrackingKeys
import unnamed.UserRepository
import unnamed.w65

@InjectViewState
class ForgotPasswordPresenter : BasePresenter<ForgotPasswordView>() {

    @Inject
    lateinit var repository: UserRepository

    @Inject
    lateinit var analytics: Tracker

    /**
     * The repository and analytics fields are lateinit, so this injection must run before
     * sendResetEmail, which it does because it runs during construction.
     */
    init {
        (component() as PresenterComponent.Builder).inject(this)
    }

    fun sendResetEmail(userName: String) {
        analytics.trackEvent(StringDecoder.decode("mmGY"), StringDecoder.decode("mmG8"))

        // The lambdas passed in the chain call showLoadingState and hideLoadingState around the
        // request, and the two handlers take the presenter as an explicit argument.
        val sb = RxAdapter.adapt(repository.requestPasswordReset(userName))
                .c1(w65.d())
                .H0(Di.c())
                .T { this.showLoadingState() }
                .P { this.hideLoadingState() }
                .a1({ handleForgotResponse(this, it) }, { handleForgotError(this, it) })

        // The subscription is kept in the presenter's disposables and is not held anywhere else.
        disposables.b(sb)
    }

    private fun showLoadingState() {
        viewState.showProgress()
    }

    private fun hideLoadingState() {
        viewState.hideProgress()
    }

    /**
     * The checks run in order: message first, then success, then error, so a LoginError matching
     * more than one category takes the first. Empty text or a null error always gives
     * showUnknownError. For example, a non-empty text that is neither a message nor a success is
     * shown as an error and tracked with its error code.
     */
    fun handleError(loginError: LoginError?) {
        if (loginError != null) {
            val errorText = LoginErrorUtils.messageOf(loginError)
            if (errorText.isNotEmpty() && LoginErrorUtils.shouldShowAsMessage(loginError)) {
                viewState.showMessage(errorText)
            } else if (errorText.isNotEmpty() && LoginErrorUtils.shouldShowAsSuccess(loginError)) {
                viewState.showSuccess()
            } else if (errorText.isNotEmpty()) {
                viewState.showError(errorText)
                analytics.trackError(TrackingKeys.ERROR, StringDecoder.decode("mmGg"), StringDecoder.decode("mmGk"), ErrorInfoFormatter.format(loginError.errorCode, StringDecoder.decode("mmGU"), errorText))
            } else
                viewState.showUnknownError()
        } else {
            viewState.showUnknownError()
        }
    }

    fun showNoInternet() {
        viewState.showNoInternetError()
    }

    companion object {
        @JvmField
        internal val TAG = StringDecoder.decode("mmGP")

        private fun handleForgotResponse(presenter: ForgotPasswordPresenter, forgotPasswordResponse: ForgotPasswordResponse) {
            // Only a status equal to this fixed value counts as success, and any other status
            // gives the unknown error.
            if (forgotPasswordResponse.getStatus() == StringDecoder.decode("mmGE")) {
                presenter.analytics.trackPage(StringDecoder.decode("mmGp"))
                presenter.viewState.showSuccess()
            } else {
                presenter.viewState.showUnknownError()
            }
        }

        /**
         * Only HttpException failures are parsed into a LoginError, and all other throwables, such
         * as connection failures, show the unknown error.
         */
        private fun handleForgotError(presenter: ForgotPasswordPresenter, e: Throwable) {
            if (e is HttpException) {
                presenter.handleError(LoginErrorUtils.parse(e.response()?.errorBody()))
            } else {
                presenter.viewState.showUnknownError()
            }
        }
    }
}
