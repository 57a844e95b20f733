/*
 * Carries the plain origin and destination ids and one formatted time string for a journey search,
 * serialized with snake-case keys; RailSearchJourney fills only one of the two time fields.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.tsgES6

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import util.text.StringDecoder

import com.travel.app.model.RailModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchJourneyRequest(
  val originId: String,
  val destinationId: String,
  val departureDateTime: String? = null,
  val arrivalDateTime: String? = null
) : RailModel {

  override fun toString(): String =
    StringDecoder.tNCLs0("MyY") +
        "$originId" +
        StringDecoder.tNCLs0("Myk") +
        "$destinationId" +
        StringDecoder.tNCLs0("Myo") +
        "$departureDateTime" +
        StringDecoder.tNCLs0("My8") +
        "$arrivalDateTime" +
        StringDecoder.tNCLs0("Myd")
}
