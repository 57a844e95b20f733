/*
 * Holds a full rail search and derives the two forms that leave it: an advisory query and the rail
 * search request. The advisory query covers all journeys with one shared date range and names each
 * journey's stations by gaia id. The search request keeps the travelers and maps each journey to
 * its own request.
 */
package renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.ApiModel
import com.client.app.errors.ApiException
import crypto.strings.StringDecoder
import unnamed.AdvisoryCategory
import unnamed.AdvisoryItem
import unnamed.AdvisoryMetadata
import unnamed.AdvisoryParams
import unnamed.AdvisoryType
import unnamed.Location

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchParams(
    val travelers: List<Traveler2>,
    val journeys: List<RailSearchJourney>,
    val origin: String,
    val destination: String,
    val isRoundTrip: Boolean,
    val companyId: Int? = null
) : ApiModel

/**
 * The places and dates of the search that advisories are asked for: each journey's stations (by
 * their gaia ids), from the earliest journey's date to the day after the latest.
 */
fun RailSearchParams.toAdvisoryMetadata(): AdvisoryMetadata {
    // An empty journey list is rejected, since the date range below reads the first and last
    // journey.
    if (journeys.isEmpty())
        throw ApiException(StringDecoder.decode("VtG"))

    // A single journey is used as is; sorting by dateTime only matters when there are several.
    val sortedJourneys = if (journeys.size > 1)
        journeys.sortedBy { it.dateTime } else journeys

    // Advisory range runs from the earliest journey date to the day after the latest one
    val startDate = sortedJourneys[0].dateTime.toLocalDate()
    // Example: journeys on the 3rd and 7th give a range from the 3rd to the 8th.
    val endDate = sortedJourneys.last().dateTime.toLocalDate().plusDays(1)

    // Every entry shares the same overall date range, not the date of its own journey.
    return AdvisoryMetadata(
        AdvisoryType.LOCATION_UPDATES,
        listOf(AdvisoryItem(AdvisoryCategory.INFO)),
        companyId,
        journeys.map {
            // Each journey's destination Location is passed before its origin Location.
            AdvisoryParams(startDate, endDate, AdvisoryCategory.INFO,
                Location(GAIA_ID, it.destinationGaiaId), Location(GAIA_ID, it.originGaiaId))
        }
    )
}

/**
 * Type label for every Location built here, marking the value as a gaia id rather than originId or
 * destinationId.
 */
private const val GAIA_ID = "gaia_id"

fun RailSearchParams.toRailSearchRequest(): RailSearchRequest {
    // Only travelers and the mapped journeys reach the request; origin, destination, isRoundTrip
    // and companyId are left out.
    return RailSearchRequest(travelers, journeys.map { it.toRailSearchJourneyRequest() })
}
