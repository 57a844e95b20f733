/*
 * Converts rail search parameters into a car search spanning the trip's dates, and into a rail API
 * request. Each journey becomes one car search entry, and all entries share one date range taken
 * from the earliest and latest journeys.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.mNAzY6

import com.example.app.exception.MissingExtraException

import util.strings.StringDecoder

import unnamed.CarLocationParams
import unnamed.CarSearchDates
import unnamed.CarSearchOptions
import unnamed.CarSearchParams
import unnamed.SearchMode

fun RailSearchParams.toAdvisoryMetadata(): CarSearchParams {
    // An empty journey list throws MissingExtraException. A single journey skips sorting, and two
    // or more are ordered by dateTime so the first and last elements are the extremes.
    val journeySerialListCar = if (this.journeys.isEmpty()) throw MissingExtraException(
        StringDecoder.decode("DmA")
    ) else if (this.journeys.size > 1) this.journeys.sortedWith(
        Comparator { jour1, jour2 ->
            compareValues(
                jour1.dateTime,
                jour2.dateTime
            )
        }) else this.journeys

    // The date range runs from the earliest journey to the day after the latest one.
    val minDate = journeySerialListCar[0].dateTime.toLocalDate()
    // For example, journeys on the 3rd and the 5th give the range from the 3rd to the 6th.
    val maxDate = journeySerialListCar[journeySerialListCar.size - 1].dateTime.toLocalDate().plusDays(1)

    // This maps the unsorted list, so the entries follow the input order. toLong throws
    // NumberFormatException on a non-numeric id.
    val journeyRequestListCar = this.journeys.map {
        CarSearchDates(
            minDate,
            maxDate,
            SearchMode.T,
            unnamed.CarLocationParams(null, null, it.destinationGaiaId.toLong()),
            unnamed.CarLocationParams(null, null, it.originGaiaId.toLong())
        )
    }

    return CarSearchParams(
        CarSearchOptions.N,
        journeyRequestListCar
    )
}

fun RailSearchParams.toRailSearchRequest() =
    RailSearchRequest(this.travelers, this.journeys.map { it.toRailSearchJourneyRequest() })
