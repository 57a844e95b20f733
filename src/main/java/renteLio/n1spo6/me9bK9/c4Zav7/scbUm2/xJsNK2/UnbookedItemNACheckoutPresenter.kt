/*
 * Resolves the session key for the web checkout and reports the outcome to the view. loadContent
 * waits on the repository's auth token, then requests a session key from bermudaService. The work
 * runs on the io scheduler, and results are delivered on the main thread as progress, URL or
 * failure calls on viewState.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.xJsNK2

import com.dravavo.app.trips.model.api.BermudaService
import iqdFo0.InjectViewState
import platform.strings.StringDecoder
import travel.client.mobile.base.BaseWebCheckoutPresenter
import travel.client.mobile.errors.ApiException
import unnamed.AppComponent
import unnamed.BackgroundSchedulers
import unnamed.Inject
import unnamed.InjectMethod
import unnamed.ItineraryRepository
import unnamed.Logger
import unnamed.UiSchedulers
import unnamed.withDefaultHandling

@InjectViewState
class UnbookedItemNACheckoutPresenter : BaseWebCheckoutPresenter() {

    @InjectMethod
    fun injectAuthManager(authManager: ItineraryRepository) {
        this.authManager = authManager
    }

    @Inject
    lateinit var bermudaService: BermudaService

    /**
     * The app component must implement PresenterInjector, otherwise the cast throws when the
     * presenter is constructed.
     */
    init {
        (getAppComponent() as AppComponent.PresenterInjector).injectUnbookedItemNACheckoutMembers(this)
    }

    override fun loadContent() {
        viewState.showProgress()
        val disposable = authManager.observeAuthToken()
            .flatMap {
                bermudaService.getSessionKey()
            }
            .withDefaultHandling()
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .map {
                viewState.onUrlResolved(it.sessionId)
                sessionKey
            }
            .subscribe({ url ->
                if (!url.isNullOrEmpty()) {
                    viewState.onUrlReady(url)
                } else {
                    Logger.e(ApiException(StringDecoder.toBase64Bytes("PVlPY")))
                    viewState.showLoadFailure()
                }

                viewState.hideProgress()
            }, {
                // The error path also hides progress, so the spinner never stays up after a failed
                // request.
                viewState.hideProgress()
                viewState.showLoadFailure()
                Logger.error(it, StringDecoder.toBase64Bytes("PVlPA"))
            })
        // Added to the shared disposables so the subscription is held alongside the presenter's
        // others.
        disposables.add(disposable)
    }

}
