/*
 * Turns a credits response into view models by passing its first component to
 * getFilteredSortedAirlineCreditViewModels, so it can serve as a stream mapping function.
 */
package pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4

import com.dravavo.app.user.model.AirlineCreditViewModel
import com.dravavo.app.user.model.AirlineCreditsResponse
import com.dravavo.app.user.model.getFilteredSortedAirlineCreditViewModels

object AirlineCreditsMapper : (AirlineCreditsResponse) -> List<AirlineCreditViewModel> {
    override fun invoke(response: AirlineCreditsResponse) = getFilteredSortedAirlineCreditViewModels(response.component1())
}
