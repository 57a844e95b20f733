/*
 * Drives the hotel details view from HotelStore. On first view attach, it shows or hides the
 * tier-2 restriction banner. requestReviews builds a reviews URL from the property id and the
 * stored search id, then asks the view to open it.
 */
package velreRa.p7gZk8.ztgC94.vpygb4.rJDar9

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.AppComponents
import unnamed.HotelDetailsView
import unnamed.HotelStore
import unnamed.Injected
import unnamed.UrlBuilder

@InjectViewState
class HotelDetailsPresenter : BasePresenter<HotelDetailsView>() {
  @Injected
  lateinit var urlBuilder: UrlBuilder

  @Injected
  lateinit var hotelStore: HotelStore

  /**
   * Runs at construction, so both injected fields are set before any view callback.
   */
  init {
    (getComponent() as AppComponents.HotelComponent).inject(this)
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    // With no hotel stored, neither banner method is called.
    hotelStore.getHotel()?.let { hotel ->
      if (hotel.restrictions.isNullOrBlank() == false) {
        viewState.showTier2RestrictionsAvailable(hotel.restrictions!!)
      } else {
        viewState.hideTier2BannerUnavailable()
      }
    }
  }

  fun requestReviews(propertyId: String) {
    val reviewsUrl = urlBuilder.buildReviewsUrl(
      hotelId = propertyId,
      hotelSearchId = hotelStore.getHotelSearchId()
    )

    viewState.openReviews(reviewsUrl = reviewsUrl)
  }
}
