/*
 * Supplies HotelDetailsView with the restrictions banner state and the reviews URL, both taken
 * from the hotel in the injected UserSession. Injection runs in init, so hotelHolder and
 * urlBuilder are set before onFirstViewAttach or requestReviews use them.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.rAipK9

import com.dravavo.app.hotel.model.response.shopping.Hotel

import moxy.InjectViewState

import com.travel.app.presenter.BasePresenter

import javax.inject.Inject

import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.HotelDetailsView
import unnamed.UserSession

@InjectViewState
class HotelDetailsPresenter : BasePresenter<HotelDetailsView>() {

    @Inject
    lateinit var hotelHolder: UserSession

    @Inject
    lateinit var urlBuilder: ApiConfig

    init {
        (appComponent() as AppComponent.PresenterInjector).inject(this)
    }

    fun requestReviews(propertyId: String) {
        // The URL combines the property id with the session's current locale.
        val url: String = urlBuilder.reviewsUrl(propertyId, hotelHolder.currentLocale())
        viewState.openReviews(url)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val hotel: Hotel? = hotelHolder.selectedHotel()
        // With no selected hotel, neither view method is called.
        if (hotel != null) {
            val restrictions = hotel.restrictions
            // Null or whitespace-only restrictions hide the banner; the return stops
            // hideRestrictions from running right after showRestrictions.
            if (restrictions != null && !restrictions.isBlank()) {
                viewState.showRestrictions(hotel.restrictions)
                return
            }
            viewState.hideRestrictions()
        }
    }
}
