/*
 * Opens a checkout URL only after fetching a session key, on top of BaseCheckoutPresenter.
 * loadSession shows loading and asks authStore for a token, then asks bermudaService for a session
 * key. It hands the session id to the view and goes on with cutoverUrl. A non-empty value goes to
 * loadCheckout; otherwise, or in the handler taking e, the view shows an error.
 */
package miriNor.op9R06.wPcVo0.icf6n8.k63SE3.avyF23

import com.dravavo.app.trips.model.api.BermudaService
import moxy.InjectViewState
import runtime.strings.StringDecoder
import com.travel.app.common.BaseCheckoutPresenter
import com.travel.app.error.MissingExtraException
import unnamed.AppComponent
import unnamed.AuthStore
import unnamed.Ck6
import unnamed.IR4
import unnamed.TG5
import unnamed.Yw2
import unnamed.ui
import unnamed.wrap

/**
 * A checkout presenter which requests a session key before opening the checkout url
 */
@InjectViewState
class UnbookedItemNACheckoutPresenter : BaseCheckoutPresenter() {
    @Yw2 lateinit var bermudaService: BermudaService

    init {
        (appComponent as AppComponent.Injector).inject(this)
    }

    /**
     * Visible for unit testing only
     */
    @Ck6
    fun setAuthManager(authManager: AuthStore) {
        // Replaces authStore, whose getToken call starts each loadSession chain.
        authStore = authManager
    }

    override fun loadSession() {
        viewState.showLoading()
        // The auth value only triggers the session key request, it is not passed on
        val disposable = authStore.getToken()
                .a0 { bermudaService.getSessionKey() }
                .wrap()
                .c1(IR4.d())
                .H0(ui.c())
                .s0 {
                    viewState.setSessionId(it.getSessionId())
                    // After the session id is set on the view, this lambda gives back cutoverUrl
                    // rather than the session key.
                    cutoverUrl
                }.a1(
                        { sessionId ->
                            if (! sessionId.isNullOrEmpty()) {
                                // The !! cannot throw, because isNullOrEmpty has just ruled out
                                // null.
                                viewState.loadCheckout(sessionId!!)
                            } else {
                                TG5.e(MissingExtraException(StringDecoder.decode("rDYV")))
                                viewState.showError()
                            }
                            // Loading is hidden after either branch, so the indicator shown at the
                            // start of loadSession is cleared whether or not the checkout loads.
                            viewState.hideLoading()
                        },
                        { e ->
                            viewState.hideLoading()
                            viewState.showError()
                            TG5.f(e, StringDecoder.decode("rDY5"))
                        }
                )
        disposables.b(disposable)
    }
}
