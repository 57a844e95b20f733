/*
 * Writes the chosen page into the params' start field, in place, and then runs a PAGE search
 * through the presenter.
 */
package garroFen.l2IVA9.fop471.xeRUt2.lym2R9

import com.dravavo.app.hotel.model.request.HotelSearchParams

class SearchByPageAction(
    private val page: Int,
    private val presenter: HotelResultsPresenter
) : (HotelSearchParams) -> Unit {
    override fun invoke(params: HotelSearchParams) {
        params.start = page

        presenter.search(HotelResultsPresenter.SearchType.PAGE, params)
    }
}
