package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.cwsKz2

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.CardContract

/**
 * A specialized wrapper for search criteria parameters for train journeys
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchRequest (

    /** List of travelers included in the search */
    val travelers: List<Traveler>,

    /** List of journeys for the search
     * - for one-way should be a list of one
     * - for return it should be a list of two */
    val journeys: List<RailSearchJourneyRequest>,

    ) : CardContract {
}
