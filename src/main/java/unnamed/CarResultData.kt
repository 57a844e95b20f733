package unnamed

import com.dravavo.app.car.model.response.CarFilterLabel
import com.dravavo.app.car.model.response.CarResult
import org.joda.time.LocalDate

/** The results of a car search with the places and dates that were searched. */
data class CarResultData(
    val results: List<CarResult>,
    val filterLabels: List<CarFilterLabel>?,
    val pickupLocation: String,
    val dropOffLocation: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val searchId: String?
)

/** The last search's results, handed from the loading screen to the results screen. */
class CarResultHolder {
    var carResultData: CarResultData? = null
}
