/*
 * The request body for one journey; normally only one of the two times is set, and the other stays
 * null.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.k5tAh1

import com.travel.app.api.ApiModel
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourneyRequest(
    val originId: String,
    val destinationId: String,
    val departureDateTime: String? = null,
    val arrivalDateTime: String? = null
) : ApiModel
