/*
 * Gets a session for the checkout screen and tells its view what to show. loadSession waits for a
 * session from sessionStore, then asks the service for a session key. It routes the result to
 * handleSessionKey or to showFailure on the main thread, and both of those paths hide the loading
 * indicator.
 */
package com.travel.app.trips.summary.unbooked

import com.dravavo.app.trips.model.api.BermudaService

import com.travel.app.errors.MissingArgumentException
import com.travel.app.base.BasePresenter
import com.example.app.trips.model.response.BermudaServiceResponse

import runtime.strings.StringDecoder

import javax.inject.Inject

import moxy.InjectViewState

import unnamed.AndroidSchedulers
import unnamed.AppComponent
import unnamed.InjectionPoint
import unnamed.Logger
import unnamed.RxCompat
import unnamed.Schedulers
import unnamed.SessionStore

@InjectViewState
class UnbookedItemNACheckoutPresenter : BasePresenter() {
    @Inject
    lateinit var bermudaService: BermudaService

    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    @InjectionPoint
    fun setAuthManager(authManager: SessionStore) {
        this.sessionStore = authManager
    }

    override fun loadSession() {
        viewState.showLoading()
        // The network calls run on the io scheduler. Results are observed on the main thread
        // because each handler updates the view.
        val subscription = RxCompat.wrap(sessionStore.observeSession().flatMap { bermudaService.getSessionKey() })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { bermudaResponse: BermudaServiceResponse -> onSessionResponse(bermudaResponse) }
                .subscribe({ sessionUrl -> handleSessionKey(sessionUrl) }, { throwable -> showFailure(throwable) })
        subscriptions.add(subscription)
    }

    private fun onSessionResponse(bermudaResponse: BermudaServiceResponse): String {
        // Hands the response's session id to the view, then returns currentSessionId, which is the
        // value handleSessionKey receives.
        viewState.saveSessionId(bermudaResponse.sessionId)
        return currentSessionId
    }

    private fun handleSessionKey(sessionUrl: String?) {
        // A null or empty value is logged and shows the empty state instead of loading a blank
        // URL.
        if (!sessionUrl.isNullOrEmpty()) {
            viewState.loadUrl(sessionUrl)
        } else {
            Logger.forest.error(MissingArgumentException(StringDecoder.decode("wUhUp")))
            viewState.showEmptyState()
        }
        viewState.hideLoading()
    }

    private fun showFailure(throwable: Throwable) {
        viewState.hideLoading()
        viewState.showEmptyState()
        Logger.forest.errorWithMessage(throwable, StringDecoder.decode("wUhUe"))
    }

}
