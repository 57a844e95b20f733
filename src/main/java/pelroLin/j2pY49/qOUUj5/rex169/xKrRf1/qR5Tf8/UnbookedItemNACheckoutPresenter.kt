/*
 * Loads the checkout for the view of UnbookedItemNACheckoutActivity. It takes a token from
 * authManager, requests a session key from bermudaService, passes the response's sessionId to the
 * view, and then gives checkoutUrl to the view to load. showLoading is called first, and
 * hideLoading is called on both the success path and the failure path.
 */
package pelroLin.j2pY49.qOUUj5.rex169.xKrRf1.qR5Tf8

import com.travel.app.errors.MissingDataException
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0.BermudaService
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseMvpPresenter

import moxy.InjectViewState

import runtime.strings.StringDecoder

import unnamed.AppComponent
import unnamed.BookingInfo
import unnamed.LI3
import unnamed.Qc4
import unnamed.Tt1
import unnamed.mapResponseBody
import unnamed.ob3
import unnamed.se

@InjectViewState
class UnbookedItemNACheckoutPresenter : BaseMvpPresenter() {

    @Tt1
    lateinit var bermudaService: BermudaService

    /**
     * Injection runs during construction. If getComponent() does not return an
     * AppComponent.PresenterInjector, the cast throws ClassCastException.
     */
    init {
        (getComponent() as AppComponent.PresenterInjector).inject(this)
    }

    override fun loadCheckout() {
        viewState.showLoading()
        // Request a Bermuda session key, hand its session id to the view, then load the checkout URL
        val subscription = authManager.getToken()
                .a0 { bermudaService.getSessionKey() }
                .mapResponseBody()
                .c1(ob3.d())
                .H0(se.c())
                .s0 { response ->
                    viewState.setSessionId(response.sessionId)
                    checkoutUrl
                }
                .a1({ url ->
                        if (url != null && !url.isEmpty()) {
                            viewState.loadUrl(url)
                        } else {
                            LI3.e(MissingDataException(StringDecoder.verifyVerify("1hshf")))
                            viewState.showError()
                        }

                        viewState.hideLoading() },
                        { throwable ->
                            viewState.hideLoading()
                            // On failure, loading is hidden and the error is shown before the
                            // throwable is logged.
                            viewState.showError()

                            LI3.f(throwable, StringDecoder.verifyVerify("1hs1v"))
                        }
                )
        disposables.b(subscription)
    }

    @Qc4
    fun setAuthManager(authManager: BookingInfo) {

        this.authManager = authManager
    }
}
