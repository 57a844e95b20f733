/*
 * Groups the travelers, the journeys, the overall origin and destination, and the round-trip flag
 * of a rail search, serialized with snake-case keys. The extension functions in RailSearchParamsKt
 * turn it into a search request or into advisory metadata.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.tsgES6

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import util.text.StringDecoder

import com.travel.app.model.RailModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchParams(
  val travelers: List<Traveler>,
  val journeys: List<RailSearchJourney>,
  val origin: String,
  val destination: String,
  val isRoundTrip: Boolean
) : RailModel {

  override fun toString(): String =
    StringDecoder.tNCLs0("Myr") +
        "$travelers" +
        StringDecoder.tNCLs0("MyX") +
        "$journeys" +
        StringDecoder.tNCLs0("Myn") + "$origin" +
        StringDecoder.tNCLs0("MyT") + "$destination" +
        StringDecoder.tNCLs0("MyB") +
        "$isRoundTrip" +
        StringDecoder.tNCLs0("Myy")
}
