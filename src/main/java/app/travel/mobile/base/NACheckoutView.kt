package app.travel.mobile.base

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/** The booking hand-over's screen, as its presenter (BasePresenter) drives it. */
interface NACheckoutView : MvpView {
    @AddToEndSingle
    fun showLoading()

    @AddToEndSingle
    fun hideLoading()

    /** The booking session's key, as soon as it is fetched. */
    @OneExecution
    fun setSessionId(sessionId: String)

    /** Opens the page of the booking session with that key. */
    @OneExecution
    fun showSessionResult(sessionKey: String)

    @OneExecution
    fun showError()
}
