/*
 * Gives the hotel details view its restrictions state and reviews URL from the injected HotelStore
 * and ConfigManager. Injection runs in init, so both fields are set before onFirstViewAttach or
 * loadReviews use them.
 */
package elrolia.cYYl96.wCJe34.eUuwo1.l739U2

import com.travel.app.presenter.BasePresenter

import javax.inject.Inject

import moxy.InjectViewState

import unnamed.AppComponent
import unnamed.ConfigManager
import unnamed.HotelDetailsView
import unnamed.HotelStore

@InjectViewState
class HotelDetailsPresenter : BasePresenter<HotelDetailsView>() {

    @Inject
    lateinit var hotelStore: HotelStore

    @Inject
    lateinit var remoteConfig: ConfigManager

    init {
        (component() as AppComponent.PresenterInjector).inject(this)
    }

    fun loadReviews(propertyId: String) {
        // The URL is built from the property id together with the store's current search context.
        val url = remoteConfig.getReviewsUrl(propertyId, hotelStore.getSearchContext())
        viewState.showReviews(url)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        hotelStore.getSelectedHotel()?.apply {
            // Non-blank restrictions show the banner and return early. Null or blank restrictions
            // hide it. With no selected hotel, neither callback runs.
            restrictions?.takeIf { !it.isBlank() }?.apply {
                viewState.showRestrictions(restrictions)
                return
            }
            viewState.hideRestrictions()
        }
    }
}
