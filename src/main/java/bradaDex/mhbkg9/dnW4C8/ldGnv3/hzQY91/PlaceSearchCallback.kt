/*
 * Callback that reruns the search in PLACE mode for a chosen place, resetting paging to the first
 * result and clearing any neighborhood region filter before passing the params on.
 */
package bradaDex.mhbkg9.dnW4C8.ldGnv3.hzQY91

import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.results.HotelResultsPresenter.SearchMode.PLACE

class PlaceSearchCallback(
    private val place: Place,
    private val presenter: HotelResultsPresenter
) : (HotelSearchParams) -> Unit {
    override fun invoke(params: HotelSearchParams) {
        params.start = 0
        // Left untouched when filterCriteria is null.
        params.filterCriteria?.neighborhoodRegionId = null
        params.place = place
        presenter.executeSearch(PLACE, params, true)
    }
}
