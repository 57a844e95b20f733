/*
 * Starts checkout for an unbooked item. It shows loading, prepares the session on an I/O thread,
 * then requests a session key from the Bermuda service and ignores the prepared value. On the main
 * thread it passes the response's session id to the view and opens the checkoutUrl property, or
 * shows an error when that URL is null or empty. The subscription is kept in disposables.
 */
package com.dravavo.app.trips.summary.unbooked

import checkout.NACheckoutView
import com.dravavo.app.activity.BaseLegacyBookCutoverPresenter
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.response.BermudaServiceResponse
import core.ui.mvp.base.BasePresenter
import core.ui.mvp.reporting.ResponseModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import moxy.InjectViewState
import network.NetworkSingles
import runtime.strings.EncodedStrings
import timber.log.Timber

@InjectViewState
class UnbookedItemNACheckoutPresenter : BaseLegacyBookCutoverPresenter<NACheckoutView>() {

    lateinit var bermudaService: BermudaService

    init {
        // Both fields are resolved from the app component here. startCheckout needs them set
        // because it binds sessionStore::prepareSession when it runs.
        val component = BasePresenter.app().component
        sessionStore = component.sessionStoreProvider.get()
        bermudaService = component.bermudaServiceProvider.get()
    }

    override fun startCheckout() {
        viewState.showLoading()
        disposables.add(
            NetworkSingles.wrap(
                Single.fromCallable(sessionStore::prepareSession)
                    .flatMap { _: String -> bermudaService.getSessionKey() }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response: BermudaServiceResponse ->
                    viewState.setSessionId(response.sessionId)
                    // The session id reaches the view before the URL is checked, so it is set even
                    // when checkout then fails.
                    checkoutUrl
                }
                .subscribe(
                    { url: String? ->
                        if (!url.isNullOrEmpty()) {
                            viewState.openCheckout(url)
                        } else {
                            Timber.d(ResponseModel(EncodedStrings.decode("45717")))
                            viewState.showCheckoutError()
                        }
                        // Loading is hidden after either branch.
                        viewState.hideLoading()
                    },
                    { e: Throwable ->
                        viewState.hideLoading()
                        // This path handles a failure in session preparation, the key request or
                        // the map step.
                        viewState.showCheckoutError()
                        Timber.e(e, EncodedStrings.decode("45773"))
                    }
                )
        )
    }
}
