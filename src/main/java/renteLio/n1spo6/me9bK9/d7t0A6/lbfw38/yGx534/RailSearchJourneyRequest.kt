/*
 * Request body for one journey with snake_case keys; toRailSearchJourneyRequest sets one of the
 * two times and leaves the other null.
 */
package renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.model.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourneyRequest(
    val originId: String,
    val destinationId: String,
    val departureDateTime: String? = null,
    val arrivalDateTime: String? = null
) : ApiModel
