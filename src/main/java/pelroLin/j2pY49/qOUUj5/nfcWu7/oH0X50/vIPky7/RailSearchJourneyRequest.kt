/*
 * A rail journey search request; toRailSearchJourneyRequest always sets exactly one of the two
 * time strings.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.vIPky7

import com.travel.api.model.ApiModel
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

/**
 * Both time fields default to null; snake case gives keys such as departure_date_time.
 */
@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourneyRequest(
        val originId: String,
        val destinationId: String,
        val departureDateTime: String? = null,
        val arrivalDateTime: String? = null
) : ApiModel
