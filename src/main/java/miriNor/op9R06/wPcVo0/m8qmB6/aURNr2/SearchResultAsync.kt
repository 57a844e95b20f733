/*
 * Runs the search fetch on the presenter's background dispatcher and returns its status to the
 * calling coroutine, which then resumes on its own context.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.aURNr2

import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import kotlinx.coroutines.withContext

internal class SearchResultAsync(private val presenter: HotelResultsPresenter, private val params: HotelSearchParams) {
    suspend operator fun invoke(): HotelSearchResultStatus {
        val coroutineDispatcher = presenter.dispatcherProvider().background()
        return withContext(coroutineDispatcher) { SearchStatusFetch(presenter, params)() }
    }
}
