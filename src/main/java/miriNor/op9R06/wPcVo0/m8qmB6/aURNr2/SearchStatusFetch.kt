/*
 * Queries the presenter's search repository with the params and returns the status produced by
 * calling e on the result.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.aURNr2

import com.dravavo.app.hotel.model.HotelSearchResultStatus
import com.dravavo.app.hotel.model.request.HotelSearchParams
import unnamed.e

internal class SearchStatusFetch(private val presenter: HotelResultsPresenter, private val params: HotelSearchParams) {
    suspend operator fun invoke(): HotelSearchResultStatus {
        return presenter.searchRepository().searchHotels(params).e()
    }

}
