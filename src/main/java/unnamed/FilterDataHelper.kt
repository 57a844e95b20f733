/*
 * Reads and fills a car search's filter data. buildFilters changes the data it is given by writing
 * appliedFilterParams back into it.
 */
package unnamed

import com.dravavo.app.car.model.request.CarFilterParams
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarFilterData

/** Counts and builds the filters of car results. */
object FilterDataHelper {
    /** The filters in force: the applied ones, else the ones the search came with already chosen. */
    fun filteredCount(data: CarFilterData): Int =
        data.appliedFilterParams?.selectedCount() ?: data.filters.sumOf { filter -> filter.labels.count { it.selected } }

    /** The filters on offer. */
    fun totalCount(data: CarFilterData): Int = data.filters.sumOf { it.labels.size }

    /** Puts the filters that the search came with already chosen into the applied filters, where those have none of that kind. */
    fun buildFilters(data: CarFilterData) {
        // Maps each group to the values of its selected labels and drops groups with none, so
        // kinds with nothing chosen stay null below. If a group appears twice, its last entry
        // wins.
        val chosen = data.filters.associate { filter -> filter.group to filter.labels.filter { it.selected }.map { it.value } }
            .filterValues { it.isNotEmpty() }
        val params = data.appliedFilterParams ?: CarFilterParams()
        // Only kinds that are still null take the preselection. For example, applied types ["SUV"]
        // stay as they are, while a preselected VENDOR ["V1"] fills vendors that were null.
        data.appliedFilterParams = params.copy(
            types = params.types ?: chosen["TYPE"],
            vendors = params.vendors ?: chosen["VENDOR"],
            transmissions = params.transmissions ?: chosen["TRANSMISSION"],
            mileage = params.mileage ?: chosen["MILEAGE"],
            greenCar = params.greenCar ?: chosen["GREEN"],
            classes = params.classes ?: chosen["CLASS"],
            rates = params.rates ?: chosen["RATE"],
            policy = params.policy ?: chosen["POLICY"]
        )
    }
}
