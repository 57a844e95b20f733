/*
 * Asks the presenter's search repository for a request built from the given params and returns
 * what d yields on it as the status.
 */
package alleNex.naXzU1.lNogk7.vUSqk9.pS19j8

import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams

import unnamed.d

class SearchResultLoader(
  val presenter: HotelResultsPresenter,
  val params: HotelSearchParams
) {

  suspend fun load(): HotelSearchResultStatus {
    val searchRequest = presenter.searchRepository().search(params)
    return searchRequest.d()
  }
}
