/*
 * Groups a rail search's travelers and journey legs with its origin, destination and round-trip
 * flag, using snake_case JSON keys. In toString, decoded fragments surround each field, and the
 * two lists print through their elements' own toString.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.kKHrw0

import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.annotation.JsonNaming

import runtime.strings.StringDecoder

import app.mobile.data.model.ApiModel

@JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy::class)
data class RailSearchParams(
    val travelers: List<Traveler>,
    val journeys: List<RailSearchJourney>,
    val origin: String,
    val destination: String,
    val isRoundTrip: Boolean
) : ApiModel {
    override fun toString() =
        "${StringDecoder.decode("Bc2")}$travelers${StringDecoder.decode("Bch")}$journeys${StringDecoder.decode("Bcl")}$origin${StringDecoder.decode("BcX")}$destination${StringDecoder.decode("BcH")}$isRoundTrip${StringDecoder.decode("BcG")}"
}
