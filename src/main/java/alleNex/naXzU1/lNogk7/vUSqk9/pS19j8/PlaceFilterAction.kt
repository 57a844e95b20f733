/*
 * Points the search parameters at a new place and reruns the search in place mode from offset
 * zero.
 */
package alleNex.naXzU1.lNogk7.vUSqk9.pS19j8

import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.request.HotelSearchParams

class PlaceFilterAction(private val place: Place, private val presenter: HotelResultsPresenter) : (HotelSearchParams) -> Unit {
  override fun invoke(it: HotelSearchParams) {
    it.start = 0
    // Skipped when filter criteria is absent, because of the safe calls.
    it?.filterCriteria?.neighborhoodRegionId = null
    it.place = place

    presenter.executeSearch(HotelResultsPresenter.SearchMode.PLACE, it, true)
  }
}
