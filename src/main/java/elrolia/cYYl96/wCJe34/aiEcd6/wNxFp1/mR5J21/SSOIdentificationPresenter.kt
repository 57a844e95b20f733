/*
 * Backs the SSO e-mail screen: onEmailChanged enables continue only for a valid address, and
 * onContinueClicked fetches that address's SSO details on the io scheduler and handles the reply
 * on the main thread. The subscription goes through addDisposable, and the other handlers only
 * forward one command to the view.
 */
package elrolia.cYYl96.wCJe34.aiEcd6.wNxFp1.mR5J21

import com.travel.app.presenter.BasePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import moxy.InjectViewState

import timber.log.Timber

import unnamed.AppComponent
import unnamed.BookingProvider
import unnamed.EmailUtils
import unnamed.SSOIdentificationView
import unnamed.SsoService

/**
 * Checks the email that the user types for SSO, and sends the user on to the company's vanity
 * URLs when it has SSO.
 */
@InjectViewState
class SSOIdentificationPresenter : BasePresenter<SSOIdentificationView>() {
    @Inject lateinit var ssoService: SsoService
    @Inject lateinit var ssoStorage: BookingProvider

    /**
     * Injection runs at construction, so ssoService and ssoStorage are set before any handler can
     * use them.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    fun onEmailChanged(email: CharSequence?) {
        if (email != null && EmailUtils.isValidEmail(email.toString())) {
            viewState.enableContinueButton()
        } else {
            viewState.disableContinueButton()
        }
    }

    fun onContinueClicked(email: String) {
        viewState.hideErrorMessage()
        addDisposable(ssoService.getSsoDetails(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val details = response.body()
                // There are three outcomes: a success with at least one SSO detail is saved and
                // opened; a success with no body or no details means SSO is not enabled; any other
                // status is a service error.
                if (response.isSuccessful && details != null && details.ssoDetails.isNotEmpty()) {
                    ssoStorage.saveSsoDetails(details, email)
                    viewState.navigateToVanityUrl(details)
                } else if (response.isSuccessful) {
                    viewState.showSsoNotEnabled()
                } else {
                    viewState.showServiceError()
                }
            }, { throwable ->
                Timber.e(throwable, "SSO lookup failed")
                // A thrown error, such as a failed connection, is logged and shown the same way as
                // a failed status.
                viewState.showServiceError()
            }))
    }

    fun onNoInternetConnection() {
        viewState.showNoInternetConnection()
    }

    fun onBackClicked() {
        viewState.navigateToLogin()
    }

    fun onLearnMoreClicked() {
        viewState.showWhatIsSsoDialog()
    }

    fun onDismissClicked() {
        viewState.hideErrorMessage()
    }
}
