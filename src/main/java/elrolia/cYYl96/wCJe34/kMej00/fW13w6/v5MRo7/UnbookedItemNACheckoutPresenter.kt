/*
 * Fetches a booking session key for the checkout view and reports loading, success or failure
 * through viewState. Injection runs in init, so service is set before loadBookingSession can use
 * it. authManager comes from the base class and tests can replace it through setAuthManager.
 */
package elrolia.cYYl96.wCJe34.kMej00.fW13w6.v5MRo7

import moxy.InjectViewState
import app.travel.mobile.base.BasePresenter
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.BermudaService
import travel.mobile.app.exception.MissingExtraException
import protection.strings.StringDecoder.decode
import unnamed.AppComponent
import unnamed.BookingProvider
import unnamed.Log
import androidx.annotation.VisibleForTesting
import unnamed.SchedulerFactory
import unnamed.SchedulerProvider
import javax.inject.Inject
import unnamed.wrap

@InjectViewState
class UnbookedItemNACheckoutPresenter : BasePresenter() {
  @Inject lateinit var service: BermudaService

  init {
    getComponent<AppComponent.Injector>().inject(this)
  }

  /**
   * The session key is requested only after an access token arrives, and the token value itself is
   * not used. Work subscribes on the io scheduler and is observed on the main one, so map and
   * subscribe touch the view there. setSessionId runs even for a null or empty id, and showError
   * then follows. Both the success and error paths end by hiding the loading state.
   */
  override fun loadBookingSession() {
    viewState.showLoading()

    disposables.add(
        authManager.getAccessToken()
            .flatMap {
              service.getSessionKey()
            }
            .wrap()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerFactory.main())
            .map {
              viewState.setSessionId(it.sessionId)
              it.sessionId // Handed on to the subscriber below
            }
            .subscribe({ key ->
              if (key.isNullOrEmpty()) {
                Log.forest.e(MissingExtraException(decode("3DfDB")))
                viewState.showError()
              } else {
                viewState.showSessionResult(key)
              }

              viewState.hideLoading()
            }, {
              viewState.hideLoading()
              viewState.showError()

              Log.forest.errorWithMessage(it, decode("3DfA"))
            })
    )
  }

  @VisibleForTesting
  fun setAuthManager(authManager: BookingProvider) {
    this.authManager = authManager
  }
}
