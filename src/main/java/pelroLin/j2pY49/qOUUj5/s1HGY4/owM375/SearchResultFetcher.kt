/*
 * Asks the presenter's hotel repository for a search with the stored params and suspends until the
 * returned event stream yields its result, which becomes the search status.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.owM375

import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.HotelSearchResultStatus
import unnamed.EventStream
import unnamed.awaitResult

internal class SearchResultFetcher(
    private val presenter: HotelResultsPresenter,
    private val params: HotelSearchParams,
) {

    suspend operator fun invoke(): HotelSearchResultStatus {
        val call: EventStream<HotelSearchResultStatus> = presenter.hotelRepository().searchHotels(params)
        return call.awaitResult()
    }
}
