/*
 * Runs the fetcher on the presenter's background dispatcher, so the repository call and the wait
 * happen off the caller's context, and returns the resulting search status to the suspended
 * caller.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.owM375

import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import kotlinx.coroutines.withContext

internal class SearchResultLoader(
    private val presenter: HotelResultsPresenter,
    private val params: HotelSearchParams,
) {

    suspend operator fun invoke(): HotelSearchResultStatus {
        val dispatcher = presenter.dispatcherProvider().background()
        return withContext(dispatcher) { SearchResultFetcher(presenter, params).invoke() }
    }
}
