/*
 * Request form of a rail journey, serialized with snake_case names. toRailSearchJourneyRequest
 * sets exactly one of the two times and leaves the other null.
 */
package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.cwsKz2

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import com.travel.app.data.CardContract

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourneyRequest(
  val originId: String,
  val destinationId: String,
  val departureDateTime: String? = null,
  val arrivalDateTime: String? = null
) : CardContract
