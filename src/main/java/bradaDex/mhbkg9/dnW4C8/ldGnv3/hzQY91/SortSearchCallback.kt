/*
 * Callback that reruns the search in SORT mode with a chosen sort type. It also sets the params'
 * search page to a fixed string from StringDecoder, mutating the params in place before the search
 * runs.
 */
package bradaDex.mhbkg9.dnW4C8.ldGnv3.hzQY91

import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.SortType
import com.dravavo.app.hotel.results.HotelResultsPresenter.SearchMode.SORT
import util.strings.StringDecoder

class SortSearchCallback(
    private val sortType: SortType,
    private val presenter: HotelResultsPresenter
) : (HotelSearchParams) -> Unit {
    override fun invoke(params: HotelSearchParams) {
        params.sortType = sortType
        params.searchPage = StringDecoder.decode("B2v0")
        presenter.executeSearch(SORT, params)
    }
}
