/*
 * Callback that reruns the presenter's search in PAGE mode, overwriting the given params' start
 * with the offset fixed at construction before passing them on.
 */
package bradaDex.mhbkg9.dnW4C8.ldGnv3.hzQY91

import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.results.HotelResultsPresenter.SearchMode.PAGE

class PageSearchCallback(
    private val startOffset: Int,
    private val presenter: HotelResultsPresenter
) : (HotelSearchParams) -> Unit {
    override fun invoke(params: HotelSearchParams) {
        params.start = startOffset
        presenter.executeSearch(PAGE, params)
    }
}
