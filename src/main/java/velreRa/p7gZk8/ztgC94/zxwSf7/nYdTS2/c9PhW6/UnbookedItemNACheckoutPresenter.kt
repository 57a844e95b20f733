/*
 * Fetches the session key for the unbooked-item checkout screen. On creation it injects itself
 * from the app component to obtain bermudaService. loadSessionKey chains the user session stream
 * into a service call, runs it on the IO scheduler and delivers results on the main scheduler. The
 * view shows progress until either the session-ready callback or a load error arrives. Each
 * subscription is held in subscriptions.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.c9PhW6

import travel.mobile.app.errors.MissingValueException
import velreRa.p7gZk8.ztgC94.kaVtV8.BasePresenter
import velreRa.p7gZk8.ztgC94.zxwSf7.yFIWi1.vfKAR8.BermudaServiceResponse

import mvp.InjectViewState

import com.dravavo.app.trips.model.api.BermudaService

import runtime.strings.StringDecoder

import unnamed.Components
import unnamed.Inject
import unnamed.InjectionSetter
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.ObservableHelper
import unnamed.UserSession

@InjectViewState
class UnbookedItemNACheckoutPresenter : BasePresenter() {

    @Inject
    lateinit var bermudaService: BermudaService

    /**
     * Injection runs in init, so bermudaService is set before loadSessionKey can use it.
     */
    init {

        (appComponent() as Components.AppComponent).inject(this)
    }

    @InjectionSetter
    fun injectAuthManager(authManager: UserSession) {
        this.authManager = authManager
    }

    override fun loadSessionKey() {
        viewState.showProgress()

        // Every session emission starts a fresh sessionKey request through flatMapSingle. map
        // hands the response's sessionId to the view state, then emits this presenter's sessionId
        // property, which showSessionState checks.
        subscriptions.add(ObservableHelper.wrap(authManager.observeSession()
                .flatMapSingle {
                    this.bermudaService.sessionKey
                }).subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())
                .map { response: BermudaServiceResponse ->
                    viewState.setSessionId(response.sessionId)
                    this.sessionId }.subscribe(
                        { sessionState -> showSessionState(sessionState) },
                        { error -> showError(error) }))
    }

    private fun showSessionState(sessionState: String?) {
        // A null or empty value is logged and shown as a load error rather than passed on;
        // hideProgress runs in both branches.
        if (sessionState.isNullOrEmpty()) {
            Logger.e(MissingValueException(StringDecoder.decode("qUoS")))
            viewState.showLoadError()
        } else {
            viewState.onSessionReady(sessionState!!)
        }
        viewState.hideProgress()
    }

    /**
     * On failure, progress is hidden first, then the error is shown and logged.
     */
    private fun showError(it: Throwable) {
        viewState.hideProgress()
        viewState.showLoadError()
        Logger.logError(it, StringDecoder.decode("qUoP"))
    }
}
