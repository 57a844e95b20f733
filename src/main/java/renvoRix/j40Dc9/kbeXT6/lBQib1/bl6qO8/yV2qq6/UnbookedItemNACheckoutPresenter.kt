/*
 * Fetches a booking session key for the checkout view and reports the result through the view
 * state. Dependencies are injected in the constructor, so bermudaService and authManager are set
 * before loadSession runs. loadSession shows a loader, makes the authenticated key request on the
 * IO scheduler and delivers the result on the main thread. A non-empty key goes to the view's
 * loadUrl, while an empty key or a failure shows an error; either way the loader is hidden.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.yV2qq6

import com.dravavo.app.trips.model.api.BermudaService

import renvoRix.j40Dc9.kbeXT6.uooYc6.BasePresenter
import com.travelapp.app.errors.MissingExtraException

import moxy.InjectViewState

import runtime.strings.StringDecoder

import unnamed.AppComponent
import unnamed.AuthManager
import unnamed.Inject
import unnamed.Injectable
import unnamed.Logger
import unnamed.MainThreadSchedulers
import unnamed.ThreadSchedulers
import unnamed.wrap

@InjectViewState
class UnbookedItemNACheckoutPresenter : BasePresenter<UnbookedCheckoutView>() {

    @Inject lateinit var bermudaService: BermudaService

    @Injectable
    fun setAuthManager(authManager: AuthManager) {
        this.authManager = authManager
    }

    /**
     * Injection runs during construction, so the lateinit service is ready before any view calls
     * loadSession.
     */
    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    override fun loadSession() {
        viewState.showLoading()

        // The subscription is kept in disposables. Because of observeOn, the map step and both
        // handlers run on the main thread, and the map records the response's session id on the
        // view state.
        disposables.add(authManager
                .apiCall()
                .flatMap { bermudaService.sessionKey }
                .wrap()
                .subscribeOn(ThreadSchedulers.io())
                .observeOn(MainThreadSchedulers.main())
                .map { response ->
                    viewState.sessionId = response.sessionId
                    sessionId
                }
                .subscribe(
                        { this.handleSessionKey(it) },
                        { this.handleErrorState(it) }
                ))

    }

    /**
     * Both null and empty keys count as failures: the error is logged and shown. The loader is
     * hidden in both branches.
     */
    private fun handleSessionKey(sessionKey: String?) {
        // Optimistic case - happy path when the session key is fetched
        if (!sessionKey.isNullOrEmpty()) {
            viewState.loadUrl(sessionKey)
        } else {
            Logger.error(MissingExtraException(StringDecoder.decode("WoqxZ")))
            viewState.showError()
        }

        viewState.hideLoading()
    }

    /**
     * Failed requests clear the loader before the error is shown, the same order the success path
     * uses to end loading.
     */
    private fun handleErrorState(e: Throwable) {
        viewState.hideLoading()
        viewState.showError()
        Logger.errorWithMessage(e, StringDecoder.decode("Woqxh"))
    }

}
