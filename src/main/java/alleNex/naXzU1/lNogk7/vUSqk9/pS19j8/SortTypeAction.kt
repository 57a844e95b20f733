/*
 * Sets a new sort type on the search parameters and reruns the search in sort mode.
 */
package alleNex.naXzU1.lNogk7.vUSqk9.pS19j8

import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.SortType

import util.strings.StringDecoder

class SortTypeAction(private val sortType: SortType, private val presenter: HotelResultsPresenter) : (HotelSearchParams) -> Unit {
  override operator fun invoke(it: HotelSearchParams) {
    it.sortType = sortType

    // Replaces the search page with a fixed encoded value before the rerun.
    it.searchPage = StringDecoder.decode("Px6")

    presenter.executeSearch(HotelResultsPresenter.SearchMode.SORT, it)
  }
}
