/*
 * Turns rail search parameters into two outgoing shapes: advisory metadata whose entries all share
 * one date window spanning every journey, and a search request that maps each journey through
 * toRailSearchJourneyRequest.
 */
package renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534

import com.travel.app.api.ApiException
import crypto.strings.StringDecoder
import unnamed.AdvisoryDetailType
import unnamed.AdvisoryEntry
import unnamed.AdvisoryMetadata
import unnamed.AdvisoryType
import unnamed.Location2

fun RailSearchParams.toAdvisoryMetadata(): AdvisoryMetadata {
    if (journeys.isEmpty())
        // With no journeys there is no date range to build, so this fails with an ApiException
        // instead of indexing an empty list.
        throw ApiException(StringDecoder.decode("VtG"))

    val sortedJourneys = if (journeys.size > 1)
        journeys.sortedBy { it.dateTime } else journeys

    // Advisory range runs from the earliest journey date to the day after the latest one
    val startDate = sortedJourneys[0].dateTime.toLocalDate()
    val endDate = sortedJourneys.last().dateTime.toLocalDate().plusDays(1)

    // Example: journeys on days 5 and 2 of a month give every entry the range day 2 to day 6.
    return AdvisoryMetadata(
        AdvisoryType.RAIL,
        journeys.map { AdvisoryEntry(
            startDate = startDate,
            endDate = endDate,
            details = AdvisoryDetailType.RAIL,
            destGeoInfo = Location2(gaiaId = it.destinationGaiaId.toLong()),
            originGeoInfo = Location2(gaiaId = it.originGaiaId.toLong())
        ) },
        companyId
    )
}

fun RailSearchParams.toRailSearchRequest(): RailSearchRequest {
    return RailSearchRequest(travelers, journeys.map { it.toRailSearchJourneyRequest() })
}
