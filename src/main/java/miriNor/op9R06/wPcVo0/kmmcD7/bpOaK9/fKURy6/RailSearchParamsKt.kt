/*
 * Turns RailSearchParams into two other forms: advisory metadata and the rail search request body.
 * toAdvisoryMetadata builds one train segment per journey, and every segment shares one date span.
 * toRailSearchRequest keeps the travelers and converts each journey in order.
 */
@file:JvmName("RailSearchParamsKt")

package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.fKURy6

import com.travel.app.exception.MissingExtraException
import tqTit0.ahyxF4.g7fE19
import unnamed.AdvisoryMetadata
import unnamed.AdvisorySegment
import unnamed.AdvisoryType
import unnamed.LocationRef
import unnamed.TransportMode

/**
 * Example: journeys dated the 10th and the 3rd give two segments, each running from the 3rd to the
 * 11th. A gaia id that is not numeric makes toLong throw NumberFormatException.
 */
fun RailSearchParams.toAdvisoryMetadata(): AdvisoryMetadata {
    // The date span reads the first and last sorted journeys, so an empty list must fail here
    // before that lookup.
    if (journeys.isEmpty()) {
        throw MissingExtraException(g7fE19.eefyk2("rrTEE"))
    }

    // sortedBy returns a new list, so the map below still walks journeys in their original order.
    val sortedJourneys = if (journeys.size > 1) {
        journeys.sortedBy { journey -> journey.dateTime }
    } else {
        journeys
    }

    // Each segment spans from the earliest journey date to the day after the latest one
    return AdvisoryMetadata(
            AdvisoryType.RAIL,
            journeys.map { journey ->
                AdvisorySegment(sortedJourneys[0].dateTime.toLocalDate(), sortedJourneys.last().dateTime.toLocalDate().plusDays(1), TransportMode.TRAIN,
                        LocationRef(gaiaId = journey.destinationGaiaId.toLong()),
                        LocationRef(gaiaId = journey.originGaiaId.toLong())
                )
            }
    )
}

/**
 * Doesn't check that journeys is non-empty; an empty list yields a request with no journeys.
 */
fun RailSearchParams.toRailSearchRequest(): RailSearchRequest {
    return RailSearchRequest(travelers, journeys.map { it.toRailSearchJourneyRequest() })
}
