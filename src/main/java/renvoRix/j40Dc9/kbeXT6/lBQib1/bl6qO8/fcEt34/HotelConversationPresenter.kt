/*
 * Holds the page URL for the hotel conversation view. On first attach it loads the URL, or reports
 * an error and shows one when the URL is empty.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.fcEt34

import com.travel.app.errors.MissingExtraException
import com.travel.app.presenter.BasePresenter

import com.travel.runtime.strings.StringDecoder

import moxy.InjectViewState

import unnamed.AppComponent
import unnamed.ErrorLogger
import unnamed.HotelConversationView
import unnamed.Inject
import unnamed.SearchFormRouter

@InjectViewState
class HotelConversationPresenter(val url: String) : BasePresenter<HotelConversationView>() {
	@Inject
	lateinit var searchFormRouter: SearchFormRouter

	init {
		(component() as AppComponent.AppComponentBuilder).inject(this)
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		if (url.isNotEmpty()) {
			viewState.loadUrl(url)
		} else {
			ErrorLogger.report(MissingExtraException(StringDecoder.decode("Wo5Y")))
			viewState.showWebContentError()
		}
	}

	fun refresh() {
		// Logs the refresh through the router before reloading the same URL, with no empty check.
		searchFormRouter.logEvent(StringDecoder.decode("Wo5s"), StringDecoder.decode("Wo5u"))
		viewState.loadUrl(url)
	}
}
