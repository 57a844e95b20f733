/*
 * Mutates the given search params to restart from result 0 on the stored place, then runs them
 * through the presenter as a PLACE search.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.owM375

import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.request.HotelSearchParams

internal class PlaceSearchAction(
    private val place: Place,
    private val presenter: HotelResultsPresenter,
) : (HotelSearchParams) -> Unit {

    override fun invoke(params: HotelSearchParams) {
        params.start = 0
        val filterCriteria = params.filterCriteria
        if (filterCriteria != null) {
            // Only existing filter criteria are touched, and null criteria stay null.
            filterCriteria.neighborhoodRegionId = null
        }
        params.place = place
        presenter.executeSearch(HotelResultsPresenter.SearchType.PLACE, params, true)
    }
}
