/*
 * Holds rail search input and converts it either into the search request body or into advisory
 * metadata spanning all journeys; only the latter rejects an empty journey list.
 */
package com.travel.app.rail.model.request

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.ApiModel
import com.travel.app.exceptions.MissingArgumentException

import util.text.StringDecoder

import unnamed.AdvisoryTransportMode
import unnamed.AdvisoryLocation
import unnamed.AdvisoryMetadata
import unnamed.AdvisorySegment
import unnamed.AdvisoryProductType

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchParams(

    val travelers: List<RailTraveler>,

    val journeys: List<RailSearchJourney>,

    val origin: String,

    val destination: String,

    val isRoundTrip: Boolean,

    val companyId: Int? = null

) : ApiModel

fun RailSearchParams.toRailSearchRequest() = RailSearchRequest(
    travelers = travelers,
    journeys = journeys.map { it.toRailSearchJourneyRequest() }
)

fun RailSearchParams.toAdvisoryMetadata() : AdvisoryMetadata {
    if (journeys.isEmpty()) {
        // Guards the index lookups below, which would fail on an empty list.
        throw MissingArgumentException(StringDecoder.decode("UdUX"))
    }

    // Earliest journey date; a single journey skips the sort.
    val firstStartDate = (if (journeys.size <= 1) journeys else journeys.sortedBy(){ it.dateTime }).get(0).dateTime.toLocalDate()
    // Latest journey date plus one day: journeys on day 3 and day 1 give day 1 to day 4.
    val lastEndDate = (if (journeys.size <= 1) journeys else journeys.sortedBy(){ it.dateTime }).get(journeys.size - 1).dateTime.toLocalDate().plusDays(1)
    // Every segment shares that whole-trip date span and takes only its locations from its own
    // journey.
    return AdvisoryMetadata(AdvisoryProductType.RAIL, journeys.map { AdvisorySegment(
        firstStartDate,
        lastEndDate,
        AdvisoryTransportMode.TRAIN,
        AdvisoryLocation(gaiaId = it.destinationGaiaId.toLong()),
        AdvisoryLocation(gaiaId = it.originGaiaId.toLong()))
    }, companyId)
}
