/*
 * Builds a fresh SearchResultLoader for the params and passes its load, together with the
 * presenter's background dispatcher, to g, returning the resulting status.
 */
package alleNex.naXzU1.lNogk7.vUSqk9.pS19j8

import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams

import unnamed.g

class SearchJobLauncher(
  val presenter: HotelResultsPresenter,
  val params: HotelSearchParams
) {

  suspend operator fun invoke(): HotelSearchResultStatus {
    val scope = presenter.dispatchers().background()
    return g(scope) { SearchResultLoader(presenter, params).load() }
  }
}
