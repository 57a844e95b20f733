/*
 * Sends a password-reset request for an email and turns the outcome into view states. The reset
 * call runs on the work scheduler, and its results come back on the main thread. Progress is shown
 * when the call is subscribed and hidden in doFinally, so it clears on both success and error.
 * HTTP failures are parsed into a LoginError and passed to showLoginError, which chooses between a
 * dialog, a success screen, an inline error and a generic error. Any other failure shows the
 * generic error.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6.kpZHo6

import com.dravavo.app.entity.LoginError
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import protection.strings.StringDecoder
import retrofit2.HttpException
import unnamed.AnalyticsKeys
import unnamed.AppComponent
import unnamed.ErrorMessages
import unnamed.ForgotPasswordInteractor
import unnamed.ForgotPasswordView
import unnamed.Injected
import unnamed.LoginErrorHelper
import unnamed.MainSchedulers
import unnamed.RxUtils
import unnamed.SearchFormRouter
import unnamed.WorkSchedulers

@InjectViewState
class ForgotPasswordPresenter : BasePresenter<ForgotPasswordView>() {

    @Injected lateinit var interactor: ForgotPasswordInteractor
    @Injected lateinit var tracker: SearchFormRouter

    /**
     * Injection runs in init, so both lateinit fields are set before any method can reach them.
     */
    init {
        (component() as AppComponent.Impl).inject(this)
    }

    fun showLoginError(loginError: LoginError?) {
        if (loginError != null) {
            val errorMessage = LoginErrorHelper.getErrorMessage(loginError)
            // The checks run in order, so the dialog wins over the success-equivalent case. An
            // empty message always falls through to the generic error.
            if (errorMessage.isNotEmpty() && LoginErrorHelper.shouldShowDialog(loginError)) {
                viewState.showErrorDialog(errorMessage)
            } else if (errorMessage.isNotEmpty() && LoginErrorHelper.isSuccessEquivalent(loginError)) {
                viewState.showResetSuccess()
            } else if (errorMessage.isNotEmpty()) {
                viewState.showError(errorMessage)
                // Of all the branches, only the inline-error branch reports to the tracker.
                tracker.trackError(AnalyticsKeys.ERROR, StringDecoder.decode("WxsxT"), StringDecoder.decode("WxsxR"),
                    ErrorMessages.format(loginError.errorCode, StringDecoder.decode("WxsxO"), errorMessage))
            } else {
                viewState.showGenericError()
            }
        } else {
            viewState.showGenericError()
        }
    }

    fun showInitialState() {
        viewState.showInitialState()
    }

    fun requestPasswordReset(email: String) {
        tracker.trackAction(StringDecoder.decode("Wxsx1"), StringDecoder.decode("WxsxU"))
        val disposable = RxUtils.wrap(interactor.resetPassword(email))
            .subscribeOn(WorkSchedulers.io())
            .observeOn(MainSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribe({
                // The status must equal the decoded constant. Any other status shows the generic
                // error, even though the call itself succeeded.
                if (it.status == StringDecoder.decode("WxsxS")) {
                    tracker.trackScreen(StringDecoder.decode("Wxsxd"))
                    viewState.showResetSuccess()
                } else {
                    viewState.showGenericError()
                }
            }, {
                if (it is HttpException) {
                    // If parse yields null, showLoginError shows the generic error.
                    showLoginError(LoginErrorHelper.parse(it.response()?.errorBody()))
                } else {
                    viewState.showGenericError()
                }
            })
        // The subscription is kept in disposables alongside the presenter's other subscriptions.
        disposables.add(disposable)
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("Wxsxj")
    }
}
