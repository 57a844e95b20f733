/*
 * Moxy presenter for the hotel details screen. Its init injects a SettingsStore and a HotelStore.
 * On first view attach it tells the view to show or hide the selected hotel's restrictions.
 * openReviews builds a reviews URL from a property id and the current search params and passes it
 * to showReviews.
 */
package prisanix.oB55R1.aBTJs0.wIAQL7.jtml48

import moxy.InjectViewState

import unnamed.HotelDetailsView
import unnamed.HotelStore
import unnamed.Inject
import unnamed.PresenterComponent
import unnamed.SettingsStore

import com.travel.app.presenter.BasePresenter

@InjectViewState
class HotelDetailsPresenter : BasePresenter<HotelDetailsView>() {
    @Inject
    lateinit var urlBuilder: SettingsStore

    @Inject
    lateinit var hotelStore: HotelStore

    /**
     * Injection runs in init, so both lateinit fields are set before onFirstViewAttach or
     * openReviews can read them.
     */
    init {
        (this.getComponent() as PresenterComponent.Builder).inject(this)
    }

    fun openReviews(propertyId: String) {
        val url = urlBuilder.getReviewsUrl(propertyId, hotelStore.getSearchParams())
        viewState.showReviews(url)
    }

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val theHotel = hotelStore.getSelectedHotel()
        // With no selected hotel, no view command is sent.
        if (theHotel != null) {
            val restrictions = theHotel.restrictions
            // Null, empty or whitespace-only restrictions hide the card.
            if (restrictions == null || restrictions.isBlank()) {
                viewState.hideRestrictions()
            } else {
                viewState.showRestrictions(theHotel.restrictions)
            }
        }
    }
}
