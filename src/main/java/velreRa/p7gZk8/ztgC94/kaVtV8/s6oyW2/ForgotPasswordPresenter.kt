/*
 * Drives the forgot-password screen. requestPasswordReset logs an event and runs the repository
 * reset call on the IO scheduler. It delivers the outcome on the main scheduler to the view state,
 * showing progress when the subscription starts and hiding it when the stream terminates, whether
 * it succeeds or fails. A matching response status shows the reset-sent state. An HTTP failure has
 * its error body parsed into a LoginError and routed through showLoginError, while any other
 * failure shows a generic error.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8.s6oyW2

import com.example.app.presenter.BasePresenter
import moxy.InjectViewState
import com.dravavo.app.entity.LoginError
import com.dravavo.app.entity.response.ForgotPasswordResponse
import guard.strings.Strings
import javax.inject.Inject
import retrofit2.HttpException
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.ErrorFormatter
import unnamed.ForgotPasswordView
import unnamed.IoScheduler
import unnamed.LoginErrorUtils
import unnamed.MainScheduler
import unnamed.ObservableHelper
import unnamed.Repository
import unnamed.Subscription
import unnamed.TrackingCategory

@InjectViewState
class ForgotPasswordPresenter : BasePresenter<ForgotPasswordView>() {
    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Injection runs in the initializer, so repository and analytics are set before any public
     * method is called; the cast requires the returned component to be AppComponent.Impl.
     */
    init {
        (appComponent() as AppComponent.Impl).inject(this)
    }

    fun showLoginError(loginError: LoginError?) {
        // A null loginError skips this block and reaches the elvis branch, which shows the generic
        // error.
        loginError?.let {
            val message = LoginErrorUtils.getMessage(it)
            // Branches are checked in order. Alert errors show the message as an error, and silent
            // errors show the reset-sent state instead of the message. Any other non-empty message
            // is shown as a failure and tracked, and an empty message gets the generic error.
            if (message.isNotEmpty() && LoginErrorUtils.isAlertError(it)) {
                viewState.showError(message)
            } else if (message.isNotEmpty() && LoginErrorUtils.isSilentError(it)) {
                viewState.showResetSent()
            } else if (message.isNotEmpty()) {
                viewState.showFailure(message)
                analytics.trackError(
                        TrackingCategory.ERROR,
                        Strings.decode("qquUC"),
                        Strings.decode("qquUk"),
                        ErrorFormatter.format(it.getErrorCode(), Strings.decode("qquUi"), message)
                )
            } else {
                viewState.showGenericError()
            }
        } ?: viewState.showGenericError()
    }

    fun resetView() {
        viewState.clearForm()
    }

    fun requestPasswordReset(loginOrEmail: String) {
        analytics.trackEvent(Strings.decode("qquUM"), Strings.decode("qquUR"))

        val subscription: Subscription = ObservableHelper.wrap(repository.requestReset(loginOrEmail))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .doOnSubscribe { onLookupStarted() }
                .doOnTerminate { onProgressHidden() }
                .subscribe({ onResetResponse(it) }, { onResetError(it) })
        subscriptions.add(subscription)
    }

    private fun onLookupStarted() {
        viewState.showProgress()
    }

    private fun onProgressHidden() {
        viewState.hideProgress()
    }

    private fun onResetResponse(response: ForgotPasswordResponse) {
        // Any status value other than the expected one shows the generic error rather than the
        // reset-sent state.
        if (response.status == Strings.decode("qquU6")) {
            analytics.trackState(Strings.decode("qquUy"))
            viewState.showResetSent()
        } else {
            viewState.showGenericError()
        }
    }

    private fun onResetError(throwable: Throwable) {
        if (throwable is HttpException) {
            // prepare error and show it to the user
            val loginError = LoginErrorUtils.parse(throwable.response()?.errorBody())
            showLoginError(loginError)
        } else {
            // simply show generic error message
            viewState.showGenericError()
        }
    }

    companion object {
        @JvmField
        val encodedLabel: String = Strings.decode("qquUq")
    }
}
