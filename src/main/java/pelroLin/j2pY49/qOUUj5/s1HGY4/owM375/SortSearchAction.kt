/*
 * Sets the chosen sort type and a fixed search page value on the params, then runs a SORT search
 * through the presenter without resetting the start offset.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.owM375

import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.SortType
import common.text.StringDecoder

internal class SortSearchAction(
    private val sortType: SortType,
    private val presenter: HotelResultsPresenter,
) : (HotelSearchParams) -> Unit {

    override fun invoke(params: HotelSearchParams) {
        params.sortType = sortType
        params.searchPage = StringDecoder.decode("hyhu")
        presenter.executeSearch(HotelResultsPresenter.SearchType.SORT, params)
    }
}
