/*
 * Sends the password-reset request and turns its result into calls on ForgotPasswordView.
 * requestReset records an action, runs the repository call on an io scheduler, delivers results on
 * the main thread and shows loading around the request. A response whose status equals the
 * expected decoded value leads to showSuccess. Any other status, or a failure that isn't an HTTP
 * error, leads to showUnknownError. An HTTP error body is parsed into a LoginError and dispatched
 * by showLoginError.
 */
package pelroLin.j2pY49.qOUUj5.u02dL7.wEXmx2

import com.travel.app.presenter.BasePresenter

import com.dravavo.app.entity.LoginError
import com.dravavo.app.entity.response.ForgotPasswordResponse

import javax.inject.Inject

import moxy.InjectViewState

import runtime.text.StringDecoder

import retrofit2.HttpException

import unnamed.AppComponent
import unnamed.ForgotPasswordRepository
import unnamed.ForgotPasswordView
import unnamed.LoginErrorUtils
import unnamed.MainScheduler
import unnamed.MessageFormatter
import unnamed.RxAdapter
import unnamed.SchedulerProvider
import unnamed.TripCategory
import unnamed.TripNavigator

@InjectViewState
class ForgotPasswordPresenter : BasePresenter<ForgotPasswordView>() {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode("1hq1X")
    }

    @Inject
    lateinit var repository: ForgotPasswordRepository

    @Inject
    lateinit var analytics: TripNavigator

    /**
     * Injection happens in init, so repository and analytics are set before any other method runs.
     */
    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    /**
     * A null error or an empty message both give showUnknownError. Otherwise the first matching
     * case wins: a blocked account shows an alert, an expired password shows the success state,
     * and anything else shows the message as an error and logs it.
     */
    fun showLoginError(error: LoginError?) {
        if (null != error) {
            val errorMessage = LoginErrorUtils.getErrorMessage(error)
            if (errorMessage.isNotEmpty()) {
                when {
                    LoginErrorUtils.isAccountBlocked(error) -> {
                        viewState.showAlert(errorMessage)
                    }
                    LoginErrorUtils.isPasswordExpired(error) -> {
                        viewState.showSuccess()
                    }
                    else -> {
                        viewState.showError(errorMessage)
                        logError(error, errorMessage)
                    }
                }
            } else {
                viewState.showUnknownError()
            }
        } else {
            viewState.showUnknownError()
        }
    }

    /**
     * Combines errorCode and the message into one description string through MessageFormatter and
     * sends it as an ERROR-category event.
     */
    private fun logError(t: LoginError, errorMessage: String) {
        val errorDesc = MessageFormatter.format(
            t.errorCode,
            StringDecoder.decode("1hq1l"),
            errorMessage
        )
        analytics.trackEvent(
            TripCategory.ERROR,
            StringDecoder.decode("1hq13"),
            StringDecoder.decode("1hq14"),
            errorDesc
        )

    }

    fun reportNoInternet() {
        viewState.showNoInternet()
    }

    fun requestReset(email: String) {
        analytics.trackAction(StringDecoder.decode("1hq1B"), StringDecoder.decode("1hq1U"))

        val disposable = RxAdapter.toObservable(repository.requestReset(email))
            .subscribeOn(SchedulerProvider.io())
            .observeOn(MainScheduler.mainThread())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribe({ forgotPasswordResponse: ForgotPasswordResponse ->
                if (forgotPasswordResponse.status == StringDecoder.decode("1hq11")) {
                    analytics.trackScreen(StringDecoder.decode("1hq10"))
                    viewState.showSuccess()
                } else {
                    viewState.showUnknownError()
                }
            }) { e: Throwable ->
                if (e is HttpException) {
                    // The error body is read null-safely; a null LoginError result falls into
                    // showLoginError's unknown-error branch.
                    val loginError = LoginErrorUtils.parseErrorBody(e.response()?.errorBody())
                    showLoginError(loginError)
                } else {
                    viewState.showUnknownError()
                }
            }
        // The subscription is added to the presenter's compositeDisposable rather than kept in a
        // field.
        compositeDisposable.add(disposable)
    }
}
