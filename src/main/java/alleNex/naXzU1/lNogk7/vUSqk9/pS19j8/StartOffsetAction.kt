/*
 * Moves the search to the given result offset and reruns it in page mode, leaving sort and place
 * untouched.
 */
package alleNex.naXzU1.lNogk7.vUSqk9.pS19j8

import com.dravavo.app.hotel.model.request.HotelSearchParams

class StartOffsetAction(private val offset: Int, private val presenter: HotelResultsPresenter) : (HotelSearchParams) -> Unit {
  override operator fun invoke(it: HotelSearchParams) {
    it.start = offset

    presenter.executeSearch(HotelResultsPresenter.SearchMode.PAGE, it)
  }
}
