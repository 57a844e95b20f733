package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.cwsKz2

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.CardContract

/**
 * Wrapper for search criteria parameters for trip cards
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
public data class RailSearchParams(

    /** List of travelers included in the search */
    val travelers: List<Traveler>,

    /** List of journeys for the search
     * - for one-way should be a list of one
     * - for return it should be a list of two */
    val journeys: List<RailSearchJourney>,

    /** Search origin as shown to the user */
    val origin: String,

    /** Search destination shows to the user */
    val destination: String,

    /** Whether this was intended to be a round-trip search */
    val isRoundTrip: Boolean
) : CardContract
