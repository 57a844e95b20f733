/*
 * Loads a checkout session key for the Moxy view state. Construction injects bermudaService and
 * authManager through the trips component, and fetchSessionKey needs both. The fetch waits on the
 * auth token, requests the key from bermudaService and hands sessionId to the view. It then either
 * reports the key or shows an error, and the loading state is hidden on every outcome.
 */
package ncg646.veBw33.uAsOt8.erWTL1.qzt0b5.gWxZM4

import com.dravavo.app.trips.model.api.BermudaService

import support.strings.StringDecoder

import ncg646.veBw33.uAsOt8.bFzSu8.BaseCheckoutPresenter
import client.travel.app.errors.AppException

import moxy.InjectViewState

import unnamed.AppComponent
import unnamed.Jl6
import unnamed.RL4
import unnamed.Session
import unnamed.ZH5
import unnamed.bS4
import unnamed.ox2
import unnamed.ui

@InjectViewState
class UnbookedItemNACheckoutPresenter : BaseCheckoutPresenter() {

    @ox2
    lateinit var bermudaService: BermudaService

    /**
     * The cast throws if the app component is not a TripsComponent; injecting here sets the fields
     * before any fetch can run.
     */
    init {
        (getAppComponent() as AppComponent.TripsComponent).injectUnbookedItemPresenter(this)
    }

    @Jl6
    fun setAuthManager(`authManager`: Session) {
        this.authManager = `authManager`
    }

    override fun fetchSessionKey() {
        viewState.showLoading()

        val disposable = RL4.c(
                authManager.observeToken()
                        .a0 { bermudaService.getSessionKey() }
        )
                .c1(bS4.d())
                .H0(ui.c())
                .s0 { response ->
                    viewState.setSessionId(response.sessionId)
                    // The response sessionId goes to the view and is passed on as the key.
                    response.sessionId
                }
                .a1({ key ->
                    if (!key.isNullOrEmpty()) {
                        viewState.onSessionKeyLoaded(key)
                    } else {
                        ZH5.a.e(AppException(StringDecoder.decode("ZSWh")))
                        viewState.showError()
                    }
                    viewState.hideLoading()
                }, { error ->
                    viewState.hideLoading()
                    viewState.showError()
                    ZH5.a.f(error, StringDecoder.decode("ZSW4"))
                })

        // The subscription joins the presenter's disposables instead of being held in a local.
        disposables.b(disposable)
    }
}
