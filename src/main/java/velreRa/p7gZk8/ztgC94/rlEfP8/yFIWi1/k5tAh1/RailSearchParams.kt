/*
 * Models a rail search that is serialized with snake_case property names, and converts it two
 * ways. One conversion builds an advisory TripRequest with one rail TripItem per journey, all
 * sharing a single date window. The other builds a RailSearchRequest with converted journeys.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.k5tAh1

import com.travel.app.exception.MissingValueException
import com.travel.app.model.ApiModel

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import qjSpf3.beaSO7.haizF0

import unnamed.LocationPoint
import unnamed.RequestType
import unnamed.SegmentType
import unnamed.TripItem
import unnamed.TripRequest

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchParams(
    val travelers: List<Traveler>,
    val journeys: List<RailSearchJourney>,
    val origin: String,
    val destination: String,
    val isRoundTrip: Boolean
) : ApiModel

fun RailSearchParams.toAdvisoryMetadata(): TripRequest {
    if (journeys.isEmpty())
        // An empty journey list is rejected first, because the date window below reads the first
        // and last elements.
        throw MissingValueException(haizF0.eVb0Z2("UXS"))

    val selectedJourneys =
        if (journeys.size > 1) {
            // The sorted list is used only for the date window; the trip items below keep the
            // original journey order.
            journeys.sortedBy { it.dateTime }
        } else journeys

    // Every trip item spans from the earliest journey date to one day after the latest one.
    val firstSelectedDate = selectedJourneys[0].dateTime.toLocalDate()
    // Example: journeys on day 5 and day 2 give a departure on day 2 and a return on day 6.
    val oneDayAfterLastSelectedDate = selectedJourneys[selectedJourneys.size - 1].dateTime.toLocalDate().plusDays(1)

    val mappedTripItem = journeys.map {
        TripItem(
            departureDate = firstSelectedDate,
            returnDate = oneDayAfterLastSelectedDate,
            segmentType = SegmentType.RAIL,
            destinationPoint = LocationPoint(gaiaId = it.destinationGaiaId.toLong()),
            originPoint = LocationPoint(gaiaId = it.originGaiaId.toLong())
        )
    }
    return TripRequest(
        advisoryRequestType = RequestType.SEARCH,
        tripItems = mappedTripItem
    )
}

/**
 * Only travelers and journeys are carried over; origin, destination and isRoundTrip are dropped.
 */
fun RailSearchParams.toRailSearchRequest() = RailSearchRequest(
    travelers = travelers,
    journeys = journeys.map { it.toRailSearchJourneyRequest() }
)
