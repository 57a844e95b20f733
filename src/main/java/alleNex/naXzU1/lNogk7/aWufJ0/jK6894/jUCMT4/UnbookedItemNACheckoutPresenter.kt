/*
 * Fetches the session key that the checkout view needs. Injection happens in init and through
 * injectAuthManager, and fetchSessionKey uses both results. It waits for the auth manager's key,
 * then asks bermudaService for a session, and passes the session id to the view. The view gets
 * loading, success and error states.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.jK6894.jUCMT4

import com.travel.app.base.BasePresenter
import com.travel.app.errors.AppException
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7.BermudaService
import m8mNb1.InjectViewState
import security.strings.StringDecoder
import timber.log.Timber
import unnamed.AuthManager
import unnamed.CheckoutView
import unnamed.DiComponent
import unnamed.Nc4
import unnamed.gu1
import unnamed.mapResponseBody
import unnamed.se
import unnamed.tb3

@InjectViewState
class UnbookedItemNACheckoutPresenter : BasePresenter<CheckoutView>() {
    @gu1
    lateinit var bermudaService: BermudaService

    /**
     * The cast throws ClassCastException if component() is not a PresenterInjector, so
     * construction fails before any fetch.
     */
    init {
        (component() as DiComponent.PresenterInjector).inject(this)
    }

    override fun fetchSessionKey() {
        viewState.showLoading()

        // The subscription is added to disposables, so it can be disposed with the presenter's
        // other work.
        disposables.add(
            authManager.sessionKeyObservable()
                .flatMap { bermudaService.sessionKey }
                .mapResponseBody()
                .subscribeOn(tb3.d())
                .observeOn(se.c())
                .map { response ->
                    // Reports the new session id and continues with it as the session key
                    viewState.setSessionId(response.sessionId)
                    response.sessionId
                }
                .subscribe({ sessionKey ->
                    if (!sessionKey.isNullOrEmpty()) {
                        viewState.showSessionKey(sessionKey)
                    } else {
                        Timber.e(AppException(StringDecoder.decode("BP9BV")))
                        viewState.showError()
                    }
                    viewState.hideLoading()
                }, {
                    // A failed stream also clears loading before showing the error, so the view
                    // never stays stuck loading.
                    viewState.hideLoading()
                    viewState.showError()
                    Timber.e(it, StringDecoder.decode("BP9P"))
                })
        )
    }

    @Nc4
    fun injectAuthManager(authManager: AuthManager) {
        // fetchSessionKey reads authManager, so this must run before that call.
        this.authManager = authManager
    }
}
