/*
 * Retargets search params in place to a new place and runs a PLACE search, passing true as the
 * presenter's third argument.
 */
package garroFen.l2IVA9.fop471.xeRUt2.lym2R9

import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.request.HotelSearchParams

class SearchByPlaceAction(
    private val place: Place,
    private val presenter: HotelResultsPresenter
) : (HotelSearchParams) -> Unit {
    override fun invoke(params: HotelSearchParams) {
        with(params) {
            // Paging restarts at zero and any neighborhood region is cleared; null filterCriteria
            // are skipped.
            start = 0
            filterCriteria?.neighborhoodRegionId = null
            this.place = this@SearchByPlaceAction.place
        }

        presenter.search(HotelResultsPresenter.SearchType.PLACE, params, true)
    }
}
