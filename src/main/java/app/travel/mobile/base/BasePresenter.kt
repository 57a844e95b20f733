package app.travel.mobile.base

import com.dravavo.app.manager.DravavoApplication
import io.reactivex.disposables.CompositeDisposable
import moxy.MvpPresenter
import unnamed.BookingProvider

/**
 * Base of the booking hand-over's presenters (the unbooked item's check-out, on
 * BaseLegacyBookCutoverActivity): the booking session is loaded when the screen is first shown,
 * and its page opened on the session's key (showSessionResult).
 */
abstract class BasePresenter : MvpPresenter<NACheckoutView>() {
    val disposables = CompositeDisposable()

    /** The signed-in user's session, set by the app's component (the presenter's setAuthManager: internal, so that it keeps that name). */
    internal lateinit var authManager: BookingProvider

    abstract fun loadBookingSession()

    override fun onFirstViewAttach() = loadBookingSession()

    /** The app's component, as the injector that the presenter asks for. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getComponent(): T = DravavoApplication.getComponent() as T

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
