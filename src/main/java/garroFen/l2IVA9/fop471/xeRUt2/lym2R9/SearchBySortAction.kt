/*
 * Sets the given sort type and a fixed searchPage value on the params, then runs a SORT search
 * through the presenter. The params are changed in place, so callers see these values.
 */
package garroFen.l2IVA9.fop471.xeRUt2.lym2R9

import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.SortType

import util.strings.StringDecoder

class SearchBySortAction(
    private val sortType: SortType,
    private val presenter: HotelResultsPresenter
) : (HotelSearchParams) -> Unit {
    override fun invoke(params: HotelSearchParams) {
        params.sortType = sortType
        params.searchPage = StringDecoder.decode("hYhR")

        presenter.search(HotelResultsPresenter.SearchType.SORT, params)
    }
}
