/*
 * Runs SearchResultFetchAction through mT.g with the presenter's io() dispatcher and returns its
 * search status, so ExecuteSearchAction gets the status from one suspend call.
 */
package ncg646.veBw33.uAsOt8.vhaDL8.bmzJQ0

import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import unnamed.mT

class SearchResultAwaitAction(
    private val presenter: HotelResultsPresenter,
    private val params: HotelSearchParams
) {
    suspend operator fun invoke(): HotelSearchResultStatus {
        return mT.g(presenter.dispatchers().io()) {
            SearchResultFetchAction(presenter, params)()
        }
    }
}
