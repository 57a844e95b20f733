/*
 * Sends a password-reset request and turns its result into view callbacks. requestPasswordReset
 * runs the call on the io scheduler, delivers on the main thread, brackets it with showProgress
 * and hideProgress, and keeps the subscription in the inherited disposables. A response whose
 * status matches the expected value shows success; any other status or a non-HTTP failure shows
 * the unknown error. HTTP failures are parsed from the error body and routed through
 * showLoginError.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1

import moxy.InjectViewState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import com.dravavo.app.entity.LoginError

import com.travel.app.presenter.BasePresenter

import protect.strings.StringDecoder

import retrofit2.HttpException

import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.ForgotPasswordView
import unnamed.LoginService
import unnamed.Strings
import unnamed.TripCategory
import unnamed.displayMessage
import unnamed.isSuccessCode
import unnamed.requiresAlert
import unnamed.toLoginError

@Suppress("TooManyFunctions")
@InjectViewState
class ForgotPasswordPresenter : BasePresenter<ForgotPasswordView>() {
    @Inject
    lateinit var api: LoginService

    @Inject
    lateinit var analytics: CarAnalytics

    /**
     * Injection runs in init, so api and analytics are set before any method can use them.
     */
    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    fun requestPasswordReset(email: String) {
        analytics.trackAction(StringDecoder.decode("3DWDx"), StringDecoder.decode("3DWDV"))
        // doFinally runs on success, error and disposal alike, so the progress shown in
        // doOnSubscribe is hidden in each case.
        val disposable =
            api.forgotPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribe({ response ->
                    if (response.status == StringDecoder.decode("3DWh")) {
                        analytics.trackPageView(StringDecoder.decode("3DWQ"))
                        viewState.showSuccess()
                    } else {
                        viewState.showUnknownError()
                    }
                }, { error ->
                    if (error is HttpException) {
                        // A missing response or body gives a null LoginError here, which
                        // showLoginError turns into the unknown error.
                        showLoginError(error.response()?.errorBody().toLoginError())
                    } else {
                        viewState.showUnknownError()
                    }
                })
        // Kept with the presenter's other subscriptions so the request can be disposed along with
        // them.
        disposables.add(disposable)
    }

    fun showNoInternet() {
        viewState.showNoInternet()
    }

    fun showLoginError(loginError: LoginError?) {
        if (loginError == null) {
            viewState.showUnknownError()
            return
        }

        val error = loginError.displayMessage()
        // Checks run in order and each needs a non-empty message: an error that both requires an
        // alert and carries a success code shows the alert, and an empty message shows the unknown
        // error whatever its flags.
        if (error.length > 0 && loginError.requiresAlert()) {
            viewState.showAlert(error)
        } else if (error.length > 0 && loginError.isSuccessCode()) {
            viewState.showSuccess()
        } else if (error.length > 0) {
            viewState.showErrorMessage(error)
            // Only this branch reports to analytics, joining the error code, a decoded string and
            // the shown message.
            analytics.trackEvent(
                TripCategory.LOGIN,
                StringDecoder.decode("3DWDK"),
                StringDecoder.decode("3DWDL"),
                Strings.join(loginError.errorCode, StringDecoder.decode("3DWD2"), error)
            )
        } else {
            viewState.showUnknownError()
        }
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("3DWDz")
    }
}
