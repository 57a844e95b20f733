@file:JvmName("RailSearchParamsKt")

package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.cwsKz2

import util.strings.StringDecoder

import java.util.Comparator

import com.travel.app.errors.AppException

import unnamed.AdvisoryLocation
import unnamed.AdvisoryMetadata
import unnamed.AdvisoryRegion
import unnamed.AdvisoryRegionType
import unnamed.AdvisoryType

/**
 * Specifies the [AdvisoryMetadata] location where this search will try to look to advise
 * upon significant upcoming events.
 *
 * @return [AdvisoryMetadata] that specifies the location of the advisory related to the search
 * @throws [AppException] if the [journeys] list is empty
 */
fun RailSearchParams.toAdvisoryMetadata(): AdvisoryMetadata {
    if (journeys.isEmpty()) {
        throw AppException(StringDecoder.decode("ZZM3"))
    }

    // reference the station for the outgoing segment
    // (assume for multi-trip it's the first one in the list)
    // if this is a return trip, we want the earliest of the two journeys
    val journeyList = journeys.let {
        // Sorting by dateTime puts the earliest journey first, so a return trip entered out of
        // order still gives the right range. A single journey is used as is.
        if (it.size > 1) it.sortedWith(Comparator { j1, j2 ->
            // we need to compare journey dates to see which is earliest
            j1.dateTime.compareTo(j2.dateTime)
        }) else it
    }
    val departureRef = journeyList[0]
    // With one journey this is the same element as departureRef, so the range runs from that
    // journey's date to the next day.
    val arrivalRef = journeyList[journeyList.size - 1]

    // advisory to cover the outgoing date by default to the day after the return date
    val endDate = arrivalRef.dateTime.toLocalDate().plusDays(1)

    // Every region shares one date range, from the earliest departure to the day after the latest
    // journey. A trip on the 3rd and the 7th covers the 3rd to the 8th.
    return AdvisoryMetadata(
        type = AdvisoryType.RAIL,
        regionList = journeys.map {
            AdvisoryRegion(
                startDate = departureRef.dateTime.toLocalDate(),
                endDate = endDate,
                region = AdvisoryRegionType.STATION,
                arrivalRef = AdvisoryLocation(gaiaId = it.destinationGaiaId.toLong()),
                departureRef = AdvisoryLocation(gaiaId = it.originGaiaId.toLong()),
            )
        }
    )
}

fun RailSearchParams.toRailSearchRequest(): RailSearchRequest {
    return RailSearchRequest(
        travelers = travelers,
        journeys = journeys.map { it.toRailSearchJourneyRequest() }
    )
}
