/*
 * Runs the result fetch on the presenter's IO dispatcher and returns its status, resuming the
 * caller in its own context once the fetch finishes.
 */
package bradaDex.mhbkg9.dnW4C8.ldGnv3.hzQY91

import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import kotlinx.coroutines.withContext

class SearchResultAsyncCoroutine(
    private val presenter: HotelResultsPresenter,
    private val params: HotelSearchParams
) {
    suspend fun execute(): HotelSearchResultStatus =
        withContext(presenter.dispatchers.io) {
            SearchResultFetchCoroutine(presenter, params).execute()
        }
}
