/*
 * Drives the checkout web view. loadCheckout shows loading, observes sessions from the auth
 * manager and, for each one, reads a session key from BermudaService. It then either passes the
 * session id and a URL to the view state or shows an error. Dependencies are injected in init
 * through the presenter component, and the subscription is added to disposables so that it can be
 * disposed with the presenter.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.ry7k93

import app.travel.client.errors.MessageException
import app.travel.client.webcheckout.BasePresenter
import com.dravavo.app.trips.model.api.BermudaService
import huf6b4.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AppGraph
import unnamed.AuthManager
import unnamed.Di
import unnamed.JE6
import unnamed.Logger
import unnamed.ObservableUtils
import unnamed.rE2
import unnamed.w65

@InjectViewState
class UnbookedItemNACheckoutPresenter : BasePresenter() {

    @rE2
    lateinit var bermudaService: BermudaService

    /**
     * Injection runs during construction, so bermudaService is set before loadCheckout can use it.
     */
    init {
        (component() as AppGraph.PresenterComponent).inject(this)
    }

    @JE6
    fun injectAuthManager(authManager: AuthManager) {
        this.authManager = authManager
    }

    override fun loadCheckout() {
        viewState.showLoading()
        // Every session emitted by the auth manager requests a new session key
        val sessionRequest = authManager.observeSession()
            .a0 { sessionKey ->
                bermudaService.sessionKey
            }
        disposables.b(
            ObservableUtils.prepare(sessionRequest)
                .c1(w65.d())
                .H0(Di.c())
                .s0 {
                    viewState.showSessionId(it.sessionId)
                    return@s0 checkoutUrl
                }
                .a1(
                    { sessionId ->
                        if (sessionId.isNullOrEmpty()) {
                            // A null or empty value is logged and shown as an error rather than
                            // loading a blank URL; hideLoading runs on both branches.
                            Logger.tree.e(MessageException(StringDecoder.decode("mMEe")))
                            viewState.showError()
                        } else {
                            viewState.showUrl(sessionId)
                        }
                        viewState.hideLoading()
                    },
                    {
                        // On failure the loading indicator is hidden before the error is shown,
                        // and the throwable is logged.
                        viewState.hideLoading()
                        viewState.showError()
                        Logger.tree.f(it, StringDecoder.decode("mMEf"))
                    }
                )
        )
    }
}
