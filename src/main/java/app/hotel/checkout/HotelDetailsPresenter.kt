/*
 * Feeds HotelDetailsView with the restriction banner state and the reviews URL, using the hotel
 * store and URL builder injected in init. On first view attach it shows non-blank restrictions,
 * hides blank or null ones, and does nothing when no hotel is stored. Reviews URLs combine the
 * property id with the stored search criteria.
 */
package app.hotel.checkout

import com.travel.app.presenter.BasePresenter

import moxy.InjectViewState

import unnamed.DaggerAppComponent
import unnamed.HotelDetailsView
import unnamed.HotelStore
import unnamed.Inject
import unnamed.ReviewUrlBuilder

@InjectViewState
class HotelDetailsPresenter : BasePresenter<HotelDetailsView>() {
    @Inject
    lateinit var hotelStore: HotelStore

    @Inject
    lateinit var reviewUrlBuilder: ReviewUrlBuilder

    init {
        (injector() as DaggerAppComponent.PresenterInjectorImpl).injectHotelDetailsMembers(this)
    }

    fun loadReviewsUrl(propertyId: String) {
        val url = reviewUrlBuilder.buildPlatformUrl(propertyId, hotelStore.getSearchCriteria())
        viewState.showReviews(url)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val hotel = hotelStore.getHotel() ?: return

        if (!hotel.getRestrictions().isNullOrBlank()) {
            viewState.showRestrictions(hotel.restrictions)
        } else {
            viewState.hideRestrictions()
        }
    }
}
