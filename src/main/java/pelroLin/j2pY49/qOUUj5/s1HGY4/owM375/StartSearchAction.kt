/*
 * Moves the params to the stored start offset, leaving other fields as they are, and runs a PAGE
 * search through the presenter.
 */
package pelroLin.j2pY49.qOUUj5.s1HGY4.owM375

import com.dravavo.app.hotel.model.request.HotelSearchParams

internal class StartSearchAction(
    private val start: Int,
    private val presenter: HotelResultsPresenter,
) : (HotelSearchParams) -> Unit {

    override fun invoke(params: HotelSearchParams) {
        params.start = start
        presenter.executeSearch(HotelResultsPresenter.SearchType.PAGE, params)
    }
}
