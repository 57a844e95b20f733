/*
 * Asks the presenter's search service to fetch results for these params, then suspends on the
 * returned call's await until a result status arrives.
 */
package garroFen.l2IVA9.fop471.xeRUt2.lym2R9

import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams

import unnamed.await

class SearchResultCoroutine(
    private val presenter: HotelResultsPresenter,
    private val params: HotelSearchParams
) {
    suspend operator fun invoke(): HotelSearchResultStatus = presenter
        .searchService()
        .fetch(params)
        .await()
}
