/*
 * Holds a hotel conversation URL and tells the view to load it. Injection in init supplies the
 * analytics tracker. onFirstViewAttach loads the URL once, or logs an error and shows a load
 * failure when it is empty. reload records an analytics action and then loads the same URL again.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.scBqj4

import app.travel.mobile.error.MissingValueException
import app.travel.mobile.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AnalyticsTracker
import unnamed.AppComponents
import unnamed.HotelConversationView
import unnamed.Logger
import unnamed.rE2

@InjectViewState
class HotelConversationPresenter(val url: String) : BasePresenter<HotelConversationView>() {

    @rE2
    lateinit internal var analyticsManager: AnalyticsTracker

    init {
        (appComponent as AppComponents.AppComponentBuilder).inject(this)
    }

    fun reload() {
        analyticsManager.trackAction(StringDecoder.decode("qUTM"), StringDecoder.decode("qUTR"))
        viewState.loadUrl(url)
    }

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // An empty URL is logged as a MissingValueException and the view shows a load error
        // instead.
        if (url.isNotEmpty()) {
            viewState.loadUrl(url)
        } else {
            Logger.e(MissingValueException(StringDecoder.decode("qUTJ")))
            viewState.showLoadError()
        }
    }

}
