/*
 * Extension functions turn RailSearchParams into two request types. The advisory request gives
 * every journey one shared date window, running from the earliest journey's date to the day after
 * the latest journey's date. The rail search request copies the travelers and maps each journey.
 */
package com.dravavo.app.rail.model.request

import advisory.AdvisoryJourney
import advisory.AdvisoryOptions
import advisory.AdvisoryRequest
import advisory.GaiaLocation
import advisory.ProductType

import id45a755f.l8b7d60c6.c70b9721b

import core.base.data.error.InvalidSearchException

fun RailSearchParams.toAdvisoryMetadata(): AdvisoryRequest {
    // Empty journeys throw here, because the code below indexes the first and last journey.
    if (journeys.isEmpty()) {
        throw InvalidSearchException(c70b9721b.scedb570c("27756"))
    }
    val sortedJourneys = if (journeys.size > 1) journeys.sortedBy { it.dateTime } else journeys
    val startDate = sortedJourneys[0].dateTime.toLocalDate()
    // The end date is one day after the latest journey's date, so journeys on the 3rd and 7th give
    // a window from the 3rd to the 8th.
    val endDate = sortedJourneys[sortedJourneys.size - 1].dateTime.toLocalDate().plusDays(1)
    // This maps the journeys in their given order, not the sorted order.
    val advisoryJourneys = journeys.map {
        AdvisoryJourney(
            startDate,
            endDate,
            ProductType.DEFAULT,
            GaiaLocation(gaiaId = it.destinationGaiaId.toLong()),
            GaiaLocation(gaiaId = it.originGaiaId.toLong())
        )
    }
    return AdvisoryRequest(
        AdvisoryOptions.DEFAULT,
        advisoryJourneys
    )
}

/**
* Converts RailSearchParams object to a RailSearchRequest object
* @receiver RailSearchParams the original params object
* @return RailSearchRequest with the travelers and the mapped journeys
*/
internal fun RailSearchParams.toRailSearchRequest(): RailSearchRequest {
    return RailSearchRequest(
        travelers = travelers,
        journeys = journeys.map { it.toRailSearchJourneyRequest() }
    )
}
