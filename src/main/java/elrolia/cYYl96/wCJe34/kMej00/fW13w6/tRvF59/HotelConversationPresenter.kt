/*
 * Holds one url given at construction and asks the view to load it: on first view attach, or, if
 * the url is empty, logs an error and shows the web content error instead; each openConversation
 * call logs a tracker event and then loads the same url again.
 */
package elrolia.cYYl96.wCJe34.kMej00.fW13w6.tRvF59

import moxy.InjectViewState

import javax.inject.Inject

import com.travel.app.presenter.BasePresenter
import travel.mobile.app.exception.MissingExtraException

import support.strings.StringDecoder

import unnamed.AppComponent
import unnamed.CarAnalytics
import unnamed.HotelConversationView
import unnamed.Log

@InjectViewState
class HotelConversationPresenter(val url: String) : BasePresenter<HotelConversationView>() {

    @Inject
    lateinit var tracker: CarAnalytics

    /**
     * Injection runs in init, so tracker is set before openConversation can use it.
     */
    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (url.isNotEmpty()) {
            viewState.showConversation(url)
        } else {
            Log.e(MissingExtraException(StringDecoder.decode("3Dk5")))
            viewState.showWebContentError()
        }
    }

    /**
     * Tracks the event and reloads the conversation url.
     */
    fun openConversation() {
        tracker.logEvent(StringDecoder.decode("3Dk9"), StringDecoder.decode("3Dk7"))
        viewState.showConversation(url)
    }
}
