/*
 * Holds the URL for HotelConversationActivity and tells the view what to load. The tracker is
 * injected in init, so it is set before loadConversation can use it.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.fjsfi9

import com.travel.app.errors.ApiException
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import protection.crypto.StringDecoder
import unnamed.AnalyticsManager
import unnamed.AppGraph
import unnamed.HotelConversationView
import unnamed.Logger

@InjectViewState
class HotelConversationPresenter(
    val url: String) : BasePresenter<HotelConversationView>() {

    @Inject lateinit var tracker: AnalyticsManager

    init {
        (appComponent() as AppGraph.PresenterInjector).injectHotelConversationMembers(this)
    }

    fun loadConversation() {
        tracker.trackAttr(StringDecoder.decode("PVXPS"), StringDecoder.decode("PVXPE"))
        viewState.loadUrl(url)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // An empty URL is not loaded: it is logged as an ApiException, and the view closes itself
        // through showLoadError.
        if (url.isNotEmpty()) {
            viewState.loadUrl(url)
        } else {
            Logger.error(ApiException(StringDecoder.decode("PVXP2")))
            viewState.showLoadError()
        }
    }
}
