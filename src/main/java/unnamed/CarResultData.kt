/*
 * Holds one car search's results and the filters and rows built from them. Two holders pass the
 * search results and a chosen car's details between screens as shared mutable state. searchData is
 * built once, when the instance is made (null filterLabels give empty filters), while resultsList
 * is rebuilt on every read.
 */
package unnamed

import com.dravavo.app.car.model.response.CarDetailsResponse
import com.dravavo.app.car.model.response.CarFilterLabel
import com.dravavo.app.car.model.response.CarPrice
import com.dravavo.app.car.model.response.CarResult
import com.dravavo.app.car.model.response.CarSortOption
import com.dravavo.app.car.model.response.getResultViewModelList
import com.dravavo.app.car.model.response.toFilters
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarFilterData
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarVehicleData
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarVendorData
import org.joda.time.LocalDate

/** The results of a car search with the places and dates that were searched. */
data class CarResultData(
    val results: List<CarResult>,
    val filterLabels: List<CarFilterLabel>?,
    val pickupLocation: String,
    val dropOffLocation: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val searchId: String?,
    val sortOptions: List<CarSortOption> = emptyList()
) {
    /** The filters and sorts of the results, with the ones the user applies. */
    val searchData = CarFilterData(filterLabels.orEmpty().toFilters(), sortOptions)

    /** The rows of the results list. */
    val resultsList: List<CarResultItemData> get() = getResultViewModelList(searchId, results)

    /** What a filter of these results refers to: the search. */
    val filterLink: String? get() = searchId

    /**
     * Returns the pickup location text as given; the drop-off location plays no part.
     */
    val locationCode: String get() = pickupLocation
}

/** The last search's results, handed from the loading screen to the results screen. */
class CarResultHolder {
    /**
     * Null until set; each new search's data replaces the previous one, and nothing here clears
     * it.
     */
    var carResultData: CarResultData? = null
}

/** The chosen car's details, handed from the results to the details screen. */
class CarDetailsStore {
    /**
     * Null until stored; the next car chosen overwrites it.
     */
    var response: CarDetailsResponse? = null
}

/** One row of the car results: the car, its vendors, its prices and its badges. */
data class CarResultItemData(
    val carSourceId: String,
    val rateCode: String,
    val price: CarPrice,
    val dailyPrice: CarPrice?,
    val vehicle: CarVehicleData,
    val pickupVendor: CarVendorData,
    val dropoffVendor: CarVendorData,
    val firstBadgeVisible: Boolean,
    val secondBadgeVisible: Boolean,
    val thirdBadgeVisible: Boolean,
    val noticeHidden: Boolean
)
