/*
 * Switches to the presenter's IO dispatcher for the search fetch and suspends the caller until the
 * result status comes back, so the request runs off the caller's thread.
 */
package garroFen.l2IVA9.fop471.xeRUt2.lym2R9

import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams

import kotlinx.coroutines.withContext

class SearchDispatchCoroutine(
    private val presenter: HotelResultsPresenter,
    private val params: HotelSearchParams
) {
    suspend operator fun invoke(): HotelSearchResultStatus = withContext(presenter.dispatchers().io()) {
        SearchResultCoroutine(presenter, params)()
    }
}
