/*
 * Calls search(params) on the presenter's search repository and returns the result of calling e()
 * on that value as the HotelSearchResultStatus, which SearchResultAwaitAction hands back.
 */
package ncg646.veBw33.uAsOt8.vhaDL8.bmzJQ0

import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import unnamed.e

class SearchResultFetchAction(
    private val presenter: HotelResultsPresenter,
    private val params: HotelSearchParams
) {
    suspend operator fun invoke(): HotelSearchResultStatus {
        return presenter.searchRepository().search(params).e()
    }
}
