/*
 * Drives a web view from one URL: the first attach loads it, or reports an error and shows a load
 * failure when it is empty, and reload records an event before loading it again.
 */
package ncg646.veBw33.uAsOt8.erWTL1.qzt0b5.x6pex2

import runtime.strings.StringDecoder

import com.travel.app.errors.AppException
import com.travel.app.presenter.BasePresenter

import moxy.InjectViewState

import unnamed.AppComponent
import unnamed.HotelConversationView
import unnamed.Tracker
import unnamed.ZH5
import unnamed.ox2

@InjectViewState
public class HotelConversationPresenter (
  val url: String
) : BasePresenter<HotelConversationView>() {

  @ox2
  lateinit var router: Tracker

  /**
   * Fills router from activityScope; a scope that is not a NavigationScope makes this cast throw.
   */
  init {
    (activityScope as AppComponent.NavigationScope).inject(this)
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    if (url.isNotEmpty()) {
      viewState.loadUrl(url)
    } else {
      ZH5.a.e(AppException(StringDecoder.decode("ZSIZj")))
      viewState.showWebLoadError()
    }
  }

  fun reload() {
    router.trackEvent(StringDecoder.decode("ZSIZZ"), StringDecoder.decode("ZSIZS"))
    viewState.loadUrl(url)
  }
}
