/*
 * A presenter that holds a single conversation URL. On the first view attach it shows the URL, or,
 * when the URL is empty, logs a CheckoutException and shows a load error. openConversation logs a
 * tracker event and then shows the URL again without the empty check.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.w2GDJ8.cPjPV5

import com.travel.app.error.CheckoutException
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import runtime.strings.StringDecoder
import timber.log.Timber
import unnamed.EventLogger
import unnamed.HotelConversationView
import unnamed.Injector

@InjectViewState
class HotelConversationPresenter(private val url: String) : BasePresenter<HotelConversationView>() {
    @Inject
    lateinit var tracker: EventLogger

    fun getUrl(): String {
        return url
    }

    init {
        (appComponent() as Injector.AppComponent).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // An empty URL never reaches showUrl on first attach.
        if (url.length > 0) {
            viewState.showUrl(url)
        } else {
            Timber.e(CheckoutException(StringDecoder.decode("vB0J")))
            viewState.showLoadError()
        }
    }

    fun openConversation() {
        tracker.logEvent(StringDecoder.decode("vB0K"), StringDecoder.decode("vB0p"))
        viewState.showUrl(url)
    }
}
