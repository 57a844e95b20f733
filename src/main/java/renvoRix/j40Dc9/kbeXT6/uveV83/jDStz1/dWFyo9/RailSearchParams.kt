/*
 * Turns the rail search payload into two outgoing shapes. One is an advisory metadata object that
 * spans the trip's dates. The other is a search request that keeps the travelers and converts each
 * journey. Both extensions read only this data class's fields.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.dWFyo9

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.example.app.model.ApiModel

import com.example.app.exceptions.MissingExtraException

import lib.strings.StringDecoder

import java.util.Comparator

import unnamed.AdvisoryJourney
import unnamed.AdvisoryKind
import unnamed.AdvisoryMetadata
import unnamed.LocationRef
import unnamed.ProductType

@JsonNaming(value = PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchParams(
        val travelers: List<Traveler>,
        val journeys: List<RailSearchJourney>,
        val origin: String,
        val destination: String,
        val isRoundTrip: Boolean
) : ApiModel

fun RailSearchParams.toAdvisoryMetadata(): AdvisoryMetadata {
    // An empty list has no date to anchor the range, so the conversion fails at once instead of
    // indexing into nothing below.
    if (journeys.isEmpty()) throw MissingExtraException(StringDecoder.decode("WWPW"))

    // Sorting is skipped for a single journey, and the sorted copy is used only to find the first
    // and last dates.
    val sortedJourneys = when {
        journeys.size > 1 ->
            journeys.sortedWith(Comparator {
                journey1, journey2 -> compareValues(journey1.dateTime, journey2.dateTime)
            })
        else -> journeys
    }

    // Range runs from the earliest journey's date to the day after the latest one's
    val startDate = sortedJourneys[0].dateTime.toLocalDate()
    // Journeys on the 3rd and the 7th give a startDate of the 3rd and an endDate of the 8th.
    val endDate = sortedJourneys[sortedJourneys.size - 1].dateTime.toLocalDate()
                          .plusDays(1)

    return AdvisoryMetadata(
            kind = AdvisoryKind.RAIL,
            journeys = journeys.map {
                AdvisoryJourney(
                        startDate,
                        endDate,
                        type = ProductType.PRODUCT_TYPE_TRAIN,
                        destination = LocationRef(gaiaId = it.destinationGaiaId.toLong()),
                        origin = LocationRef(gaiaId = it.originGaiaId.toLong())
                )
            }
    )
}

/**
 * Travelers pass through unchanged, and each journey is converted in its original order.
 */
fun RailSearchParams.toRailSearchRequest(): RailSearchRequest = RailSearchRequest(
            travelers = travelers,
            journeys = journeys.map {it.toRailSearchJourneyRequest()}
    )
