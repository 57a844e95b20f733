/*
 * Fetches search results for the given params from the presenter's repository, suspending until
 * the Rx source yields its status; an error from that source is thrown here.
 */
package bradaDex.mhbkg9.dnW4C8.ldGnv3.hzQY91

import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import kotlinx.coroutines.rx2.await

class SearchResultFetchCoroutine(
    private val presenter: HotelResultsPresenter,
    private val params: HotelSearchParams
) {
    suspend fun execute(): HotelSearchResultStatus = presenter.searchRepository.fetchResults(params).await()
}
